/*
 * Stand-in for the PlayerControlView members that the app calls under obfuscated names (served
 * media3-ui keeps them private), as a nested class of that name: j0 the player, f the settings list
 * (b its items' current values), k the settings popup, and a(view) the settings button's click.
 */
package androidx.media3.ui;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import androidx.media3.common.Player;

public final class Obfuscated {
    public static class PlayerControlView extends FrameLayout {
        public Player j0;
        public final SettingsAdapter f = new SettingsAdapter(new String[2]);
        public final PopupWindow k;

        public PlayerControlView(Context context) {
            super(context);
            k = new PopupWindow(new FrameLayout(context), LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
        }

        // The settings button opens the settings popup under the controls.
        public static void a(PlayerControlView view) {
            view.k.showAsDropDown(view);
        }

        public static final class SettingsAdapter {
            public final String[] b;

            SettingsAdapter(String[] b) {
                this.b = b;
            }
        }
    }
}
