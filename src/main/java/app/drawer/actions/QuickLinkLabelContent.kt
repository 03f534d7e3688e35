/*
 * Draws a quick link's label as a text component in the theme's text colour and medium title
 * style.
 */
package app.drawer.actions

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.ui.compose.components.text.TextComponent
import com.syrino.android.ui.compose.components.text.TextModel

/** A quick link's label in its row. */
internal class QuickLinkLabelContent(private val label: MNString) {

    @Composable
    operator fun invoke(scope: RowScope) {
        // The colour and style are read from MNTheme each time this composes.
        TextComponent(TextModel(label, MNTheme.typography.textColor), MNTheme.typography.titleMedium)
    }
}
