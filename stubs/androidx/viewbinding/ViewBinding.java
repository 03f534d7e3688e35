// Stand-in for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding, served only by
// Google's Maven, not here): the interface every generated view binding implements.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
