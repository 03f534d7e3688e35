package com.syrino.android.features.gamification.screens

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import com.syrino.android.ui.dialogs.SmallDialog
import com.syrino.android.ui.dialogs.compose.SmallDialogScope

/** Shows a gift the member has received. */
class ReceivedGiftDialog : SmallDialog() {
    var message = ""

    @Composable
    fun SmallDialogScope.Body() {
        BasicText(message)
    }
}
