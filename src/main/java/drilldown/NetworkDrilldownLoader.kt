package drilldown

import android.view.View
import android.widget.AutoCompleteTextView

/** A drilldown field: the text field to pick from and the view that opens the list. */
class NetworkDrilldownLoader(val targetView: View) {
    var autoCompleteTextView: AutoCompleteTextView? = null
}
