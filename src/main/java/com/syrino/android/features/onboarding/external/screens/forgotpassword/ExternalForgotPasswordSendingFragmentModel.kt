package com.syrino.android.features.onboarding.external.screens.forgotpassword

import com.syrino.android.app.component.spinner.SpinnerModel
import com.syrino.android.ui.components.ContainerModel

/** The sending screen's spinner and its "request sent" note. */
class ExternalForgotPasswordSendingFragmentModel {
    val spinnerViewModel = SpinnerModel()
    val requestSentViewModel = ContainerModel()
}
