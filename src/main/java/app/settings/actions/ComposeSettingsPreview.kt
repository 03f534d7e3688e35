/*
 * Renders a design-time preview of two settings titles stacked at the top-left of a column. The
 * first is given false and no action. The second is given true, a call-to-action label and an
 * empty click handler.
 */
package app.settings.actions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.tooling.preview.Preview
import com.syrino.android.extensions.toMNString
import com.syrino.android.features.settings.screens.PreviewSettingsScopeImpl

@Preview
@Composable
private fun ComposeSettingsPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PreviewSettingsScopeImpl().Title(
            "This is a long title OMG wow check this out".toMNString(),
            false,
        )
        // The empty lambda means tapping the action in the preview does nothing; only its layout
        // is being shown.
        PreviewSettingsScopeImpl().Title(
            "This is a long title OMG wow check this out".toMNString(),
            true,
            "Primary call to action".toMNString(),
            {}
        )
    }
}
