package com.syrino.android.features.migration.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syrino.android.ui.dialogs.SmallDialog

/** Tells the member that a verification email was sent. */
class SentVerifyEmailPopup : SmallDialog() {
    // The screen's frame, holding its content.
    @Composable
    fun Screen(content: @Composable () -> Unit) {
        Box(Modifier.fillMaxSize()) { content() }
    }

    companion object
}
