/*
 * Lets a signed-out member retry loading the session; the button shows busy while loading, then
 * the screen is popped on success, or an error dialog is shown on failure.
 */
package com.syrino.android.ui.screens

import app.lambda.adapters.DispatchingConsumer
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.managers.AppSession
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.utils.DialogUtil

/** Shown once the member is signed out; its button loads the session again. */
class SignedOutFragment : MBFragment() {
    val onButton = DispatchingConsumer(this, 28)

    companion object {
        @JvmStatic
        fun onButtonClicked(fragment: SignedOutFragment, model: LegacyButtonModel) {
            // Marked busy before the load starts and idle again in both outcomes, before popping
            // or showing the error.
            model.markBusy()
            AppSession.load(MNAction {
                model.markIdle()
                fragment.parentFragmentManager.popBackStack()
            }) {
                model.markIdle()
                DialogUtil.showError(it)
            }
        }
    }
}
