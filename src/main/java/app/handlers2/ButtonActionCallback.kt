package app.handlers2

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.managers.AppSession
import com.syrino.android.ui.utils.DialogUtil
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.screens.authentication.signup.ExternalSignUpFragmentModel

/** The sign-up screen's main button: [kind] 0 takes the address typed in as the member's, marks the button busy and registers it. */
class ButtonActionCallback(private val model: ExternalSignUpFragmentModel, private val kind: Int) : MNAction {
    override fun runThrows() {
        ExternalOnboarding.userCredentials.email = model.inputValue
        model.createAccountButtonModel.markBusy()
        AppSession.signUp(ExternalOnboarding.userCredentials) {
            if (it.isSuccess) ExternalOnboarding.navigator.currentStrategy.goForward() else { model.createAccountButtonModel.markIdle(); DialogUtil.showError(it.originalError) }
        }
    }
}
