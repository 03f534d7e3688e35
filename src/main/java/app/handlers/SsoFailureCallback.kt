/*
 * Each CommandError it receives goes straight to DialogUtil.showError, and the sign-on model it
 * holds is left unchanged.
 */
package app.handlers

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.onboarding.external.screens.ExternalSSOAuthFragmentModel
import com.syrino.android.ui.utils.DialogUtil

/** Single sign-on failed (kind 2): the error is shown. */
class SsoFailureCallback(private val model: ExternalSSOAuthFragmentModel, private val kind: Int) : MNConsumer<CommandError> {
    /**
     * The error is shown as given, with no retry or logging.
     */
    override fun acceptThrows(value: CommandError) = DialogUtil.showError(value)
}
