package com.syrino.android.features.onboarding.external.screens.forgotpassword

import app.lambda.adapters.PasswordSentConsumer
import app.lambdas3.ActionDispatcher
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy
import com.syrino.android.presenters.utils.SubscriptionHandler

/** The "password sent" screen: its sign-in button. */
class ExternalAlertPasswordSentFragmentModel(val handler: SubscriptionHandler, val strategy: BaseExternalStrategy, signInTitle: String) {
    var isEnabled = true
    val buttonModel = ButtonModel(signInTitle, PasswordSentConsumer(this, 0))

    // Signs in again from the alert, which stays disabled meanwhile.
    fun onAlertConfirmed() {
        ActionDispatcher(this, 26)()
    }
}
