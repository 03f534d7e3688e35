/*
 * Shows message as plain text in a small dialog's body; its view model comes from a factory
 * returned by DispatchCallback.
 */
package com.syrino.android.features.automations.dialogs

import app.callbacks.DispatchCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.syrino.android.features.automations.viewmodels.AutomationOnScreenViewModel
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import com.syrino.android.ui.dialogs.SmallDialog
import com.syrino.android.ui.dialogs.compose.SmallDialogScope

/** A message a network's automation shows on screen. */
class AutomationOnScreenDialog : SmallDialog() {
    /**
     * A plain var, not Compose state, so changing it after composition does not redraw Body.
     */
    var message = ""
    /**
     * The view model is created on first access; the cast throws ClassCastException if the
     * dispatched result is not a factory.
     */
    val viewModel by viewModels<AutomationOnScreenViewModel> { DispatchCallback(this, 26)() as ViewModelProvider.Factory }

    @Composable
    fun SmallDialogScope.Body() {
        BasicText(message)
    }

    companion object
}
