package com.syrino.android.features.onboarding.external.strategy.subprime

import com.syrino.android.features.onboarding.external.screens.forgotpassword.ExternalAlertPasswordSentFragment
import com.syrino.android.features.onboarding.external.screens.forgotpassword.ExternalForgotPasswordSendingFragment
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy

/** Forgot password: send the reset mail, then sign in once the password is reset. */
class ExternalForgotPasswordSubPrimeStrategy :
    BaseExternalStrategy(::ExternalForgotPasswordSendingFragment, ::ExternalAlertPasswordSentFragment)
