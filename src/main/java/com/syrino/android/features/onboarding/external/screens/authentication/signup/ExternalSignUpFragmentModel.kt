package com.syrino.android.features.onboarding.external.screens.authentication.signup

import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.ui.components.InputFieldModel
import com.syrino.android.ui.components.LegacyButtonModel

/** The sign-up screen: the address typed in, and whether it is enough to go on. */
open class ExternalSignUpFragmentModel {
    val inputField = InputFieldModel()
    var inputValue: String? = null
    var canContinue = false
        private set

    // The argument is not read.
    fun onInputChanged(unused: Any?) {
        canContinue = !inputValue.isNullOrBlank()
    }

    val createAccountButtonModel = LegacyButtonModel()

    // Keeps the address typed in for the sign-up, then goes on with onContinue.
    fun continueSignUp(onContinue: MNAction) {
        ExternalOnboarding.userCredentials.email = inputValue
        onContinue.run()
    }

    // Runs the screen's main action once what was typed is enough to go on.
    fun runAction(action: MNAction) {
        if (canContinue) action.run()
    }
}
