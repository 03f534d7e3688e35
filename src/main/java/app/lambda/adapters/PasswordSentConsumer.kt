/*
 * Handles the password-sent alert's button and the sign-in it starts. Selector 0 calls
 * AppSession.intermediateSignIn with the shared onboarding credentials and passes a new consumer
 * with selector 1 as its result callback. Selector 1 moves the onboarding strategy forward on
 * success, or else shows a sign-in-failed info dialog.
 */
package app.lambda.adapters

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.managers.AppSessionResult
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.screens.forgotpassword.ExternalAlertPasswordSentFragmentModel
import com.syrino.android.ui.utils.DialogUtil

import java.io.Serializable

class PasswordSentConsumer(
    val fragmentModel: ExternalAlertPasswordSentFragmentModel,
    val selector: Int,
) : MNConsumer<Any?>, Serializable {
    override fun acceptThrows(arg: Any?) {
        when (selector) {
            // The ButtonModel cast still runs even though the model is unused, so any other arg
            // throws before sign-in starts.
            0 -> (arg as ButtonModel).let {
                AppSession.intermediateSignIn(
                    fragmentModel.handler,
                    ExternalOnboarding.userCredentials,
                    PasswordSentConsumer(fragmentModel, 1)
                )
            }
            else -> when ((arg as AppSessionResult).isSuccess) {
                true -> fragmentModel.strategy.goForward()
                else -> DialogUtil.showInfo(
                    MNString.fromStringRes(R.string.sign_in_failed_title),
                    MNString.fromStringRes(R.string.sign_in_failed_message)
                )
            }
        }
    }
}
