package app.handlers2

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.screens.authentication.signup.ExternalSignUpFragmentModel

/** The sign-up screen's main button: [kind] 0 takes the address typed in as the member's and marks the button busy. */
class ButtonActionCallback(private val model: ExternalSignUpFragmentModel, private val kind: Int) : MNAction {
    override fun runThrows() {
        ExternalOnboarding.userCredentials.email = model.inputValue
        model.createAccountButtonModel.markBusy()
    }
}
