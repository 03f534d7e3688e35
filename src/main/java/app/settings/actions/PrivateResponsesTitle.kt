/*
 * Shows the private responses string resource as a medium title, using the theme's text colour and
 * titleMedium style. Because it is declared on RowScope, it can only be called from inside a Row.
 */
package app.settings.actions

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.ui.compose.components.text.TextComponent
import com.syrino.android.ui.compose.components.text.TextModel

@Composable
fun RowScope.PrivateResponsesTitle() {
    TextComponent(
        model = TextModel(
            text = MNString.fromStringRes(R.string.private_responses),
            color = MNTheme.typography.textColor
        ),
        style = MNTheme.typography.titleMedium
    )
}
