package com.syrino.android.features.onboarding.internal.screens.user.questions

import app.deeplink.DeferredAction
import app.dispatch2.ActionConsumer
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.ui.utils.DialogUtil

/** The screening questions a member answers in internal onboarding. */
class InternalScreeningQuestionsFragmentModel {
    // The answers are in: onboarding moves on to its end.
    fun goForward() = InternalOnboarding.navigator.beginCompletion()

    val answers = mutableMapOf<String, String>()

    // Hears the footer's next button: it is busy until the answers are sent.
    val onSubmit = ActionConsumer(this, 26)

    // Sends the answers; then the keyboard closes, onSubmitted runs and onboarding goes on, or the error shows.
    fun performSubmitAnswers(onSubmitted: MNAction) = NetworkPresenter.submitScreeningAnswers(answers,
        DeferredAction(onSubmitted, this, 4), { onSubmitted.run(); DialogUtil.showError(it) })
}
