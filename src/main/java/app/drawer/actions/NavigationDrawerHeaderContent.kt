/*
 * Draws the switch-networks header row inside a RowScope: an icon, a one-line label and, when the
 * count is positive, a numeric activity badge. It reads only switchNetworkIndicatorCount from the
 * NavigationDrawerState given at construction. A different count therefore needs a different state
 * instance.
 */
package app.drawer.actions

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.syrino.android.R
import com.syrino.android.app.component.indicators.NumberActivityIndicator
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.data.constants.FontWeights
import com.syrino.android.features.drawer.pages.NavigationDrawerState
import com.syrino.android.ui.compose.components.icon.IconComponent
import com.syrino.android.ui.compose.components.icon.IconModel
import com.syrino.android.ui.compose.components.spacer.HorizontalSpacer100
import com.syrino.android.ui.compose.components.text.TextComponent
import com.syrino.android.ui.compose.components.text.TextModel

class NavigationDrawerHeaderContent(private val state: NavigationDrawerState) {

    @Composable
    operator fun invoke(scope: RowScope) = with(scope) {
        // MNTheme is brought in as receiver so that colors and typography resolve against it. The
        // icon and label share the iconOnHeaderTheme color.
        with(MNTheme) {
            // Switch Networks icon
            IconComponent(
                IconModel(
                    R.drawable.icon_switch_networks,
                    colors.iconOnHeaderTheme,
                    MNString.EMPTY,
                    null
                ),
                Modifier.size(24.dp)
            )

            // The same fixed spacer separates the icon from the label and the label from the
            // badge.
            HorizontalSpacer100()

            // Switch Networks label
            TextComponent(
                TextModel(
                    MNString.fromStringRes(R.string.switch_networks),
                    color = colors.iconOnHeaderTheme,
                    maxLines = 1,
                ),
                typography.heading4.copyWithWeight(FontWeights.Regular),
            )
            // This trailing spacer is drawn even when no badge follows.
            HorizontalSpacer100()

            // Activity indicator
            if (state.switchNetworkIndicatorCount > 0) {
                // A count of 3 shows the text 3, and a count of 0 or below skips the badge
                // entirely.
                NumberActivityIndicator(MNString.fromString(state.switchNetworkIndicatorCount.toString()))
            }
        }
    }
}
