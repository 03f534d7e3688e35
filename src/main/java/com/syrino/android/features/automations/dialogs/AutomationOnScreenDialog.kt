package com.syrino.android.features.automations.dialogs

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import com.syrino.android.ui.dialogs.SmallDialog
import com.syrino.android.ui.dialogs.compose.SmallDialogScope

/** A message a network's automation shows on screen. */
class AutomationOnScreenDialog : SmallDialog() {
    var message = ""

    @Composable
    fun SmallDialogScope.Body() {
        BasicText(message)
    }

    companion object
}
