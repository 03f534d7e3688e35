package com.syrino.android.features.onboarding.external.screens.forgotpassword

import app.lambda.adapters.PasswordSentConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy
import com.syrino.android.presenters.utils.SubscriptionHandler

/** The "password sent" screen: its sign-in button. */
class ExternalAlertPasswordSentFragmentModel(val handler: SubscriptionHandler, val strategy: BaseExternalStrategy, signInTitle: String) {
    val buttonModel = ButtonModel(signInTitle, PasswordSentConsumer(this, 0))
}
