package app.handlers

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.onboarding.external.screens.ExternalSSOAuthFragmentModel

/** Single sign-on gave credentials (kind 1): the flow goes on. */
class SsoSuccessCallback(private val model: ExternalSSOAuthFragmentModel, private val kind: Int) : MNConsumer<Any?> {
    override fun acceptThrows(value: Any?) = model.strategy.goForward()
}
