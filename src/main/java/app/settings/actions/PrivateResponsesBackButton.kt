/*
 * Draws a small icon button for a Row that leaves the full-screen container dialog. When
 * FullScreenContainerDialog reports a backstack, it shows a back arrow labelled "back". Otherwise
 * it shows an X labelled "close".
 */
package app.settings.actions

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.compose.components.iconbutton.IconButtonComponent
import com.syrino.android.ui.compose.components.iconbutton.IconButtonModel
import com.syrino.android.ui.compose.components.iconbutton.IconButtonSize
import com.syrino.android.ui.compose.components.iconbutton.IconButtonStyle
import com.syrino.android.ui.dialogs.FullScreenContainerDialog

@Composable
fun RowScope.PrivateResponsesBackButton() {
    // The icon and its accessibility label are chosen together as a pair, so they always match.
    // They are read while composing, and the click handler below calls back() the same way in
    // either case.
    val (icon, contentDescription) = if (FullScreenContainerDialog.hasBackstack()) {
        R.drawable.ic_arrow_back_24 to MNString.fromStringRes(R.string.back)
    } else {
        R.drawable.ic_x to MNString.fromStringRes(R.string.close)
    }
    IconButtonComponent(
        model = IconButtonModel(
            icon = icon,
            contentDescription = contentDescription,
            size = IconButtonSize.Small,
            style = IconButtonStyle.Default,
            onClick = {
                FullScreenContainerDialog.back()
            }
        )
    )
}
