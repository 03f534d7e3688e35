package app.handlers

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.onboarding.external.screens.ExternalSSOAuthFragmentModel

/** Single sign-on gave the member's token (kind 1): the flow goes on. */
class SsoSuccessCallback(private val model: ExternalSSOAuthFragmentModel, private val kind: Int) : MNAction {
    override fun runThrows() = model.strategy.goForward()
}
