/*
 * Renders one quick-link entry of a lazy list as a clickable button row, padded by the drawer's
 * start padding and filling the width, with its label drawn by QuickLinkLabelContent.
 */
package app.drawer.actions

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.syrino.android.app.component.button.ButtonRowComponent
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.features.drawer.components.DRAWER_CONTENT_START_PADDING

internal class QuickLinkItemContent(
    private val modifier: Modifier,
    private val onClick: () -> Unit,
    private val label: MNString,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) = with(scope) {
        val modifier = modifier
            .padding(start = DRAWER_CONTENT_START_PADDING)
            .fillMaxWidth()

        // Keyed on onClick, the wrapper stays the same across recompositions and is rebuilt only
        // when a different onClick arrives.
        val onRowClick = remember(onClick) {
            { onClick() }
        }

        ButtonRowComponent(onRowClick, modifier) {
            // The label is invoked with this content lambda's receiver as its scope.
            QuickLinkLabelContent(label = label)(this)
        }
    }
}
