/*
 * Renders a small primary Save button in the private-responses settings title bar. Its label comes
 * from the fragment's string resources, and it is disabled while the view model's isSaving is
 * true.
 */
package app.settings.actions

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.syrino.android.R
import com.syrino.android.features.settings.fragments.SettingsPrivateResponsesFragment
import com.syrino.android.ui.compose.components.button.SimpleButtonComponent
import com.syrino.android.ui.compose.components.button.SimpleButtonModel
import com.syrino.android.ui.compose.components.button.SimpleButtonSize
import com.syrino.android.ui.compose.components.button.SimplePrimaryButtonStyle

/**
 * Title-bar save button for [SettingsPrivateResponsesFragment].
 */
@Composable
fun RowScope.PrivateResponsesTitleSlot(fragment: SettingsPrivateResponsesFragment) {
    SimpleButtonComponent(
        model = SimpleButtonModel(
            text = fragment.resolveString(R.string.button_save),
            isDisabled = fragment.viewModel.isSaving,
            onClick = remember(fragment) {
                // remember(fragment) keeps one PrivateResponsesSaveAction across recompositions
                // and builds a new one only when a different fragment instance is passed in.
                PrivateResponsesSaveAction(
                    fragment,
                    1,
                )
            },
        ),
        style = SimplePrimaryButtonStyle(SimpleButtonSize.Small),
    )
}
