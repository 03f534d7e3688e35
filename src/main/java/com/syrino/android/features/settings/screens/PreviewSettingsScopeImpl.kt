package com.syrino.android.features.settings.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.syrino.android.app.models.strings.MNString

/** The settings screens' building blocks as previews draw them. */
class PreviewSettingsScopeImpl {
    // A section title, with an action label beside it that runs onAction when clicked and enabled.
    @Composable
    fun Title(title: MNString, isActionEnabled: Boolean, action: MNString? = null, onAction: () -> Unit = {}) {
        val context = LocalContext.current
        Row {
            BasicText(title.get(context))
            if (action != null) {
                BasicText(action.get(context), Modifier.clickable(enabled = isActionEnabled, onClick = onAction))
            }
        }
    }
}
