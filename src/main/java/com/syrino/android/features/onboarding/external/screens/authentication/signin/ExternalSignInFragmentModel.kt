/*
 * Holds the sign-in screen's state: a loading button model and the input model for the email
 * typed.
 */
package com.syrino.android.features.onboarding.external.screens.authentication.signin

import com.syrino.android.ui.components.InputFieldModel
import com.syrino.android.ui.components.LegacyButtonModel

/** The state of the sign-in screen. */
class ExternalSignInFragmentModel {
    val isLoading = LegacyButtonModel()

    val emailInputModel = InputFieldModel()
}
