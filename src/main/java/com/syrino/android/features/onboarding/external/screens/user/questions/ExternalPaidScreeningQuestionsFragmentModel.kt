package com.syrino.android.features.onboarding.external.screens.user.questions

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.chat.fragments.ChatFragmentAction
import app.dispatch2.ActionConsumer
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy

/** The screening questions of a paid network's onboarding, answered before the member pays. */
class ExternalPaidScreeningQuestionsFragmentModel(strategy: BaseExternalStrategy, questions: List<String>) :
    ExternalScreeningQuestionsFragmentModel(strategy, questions) {
    override val onSubmit get() = ActionConsumer(this, 7)

    // Once the answers are in: the keyboard closes, onDone runs and the flow goes on.
    fun continueWith(onDone: MNAction) = ChatFragmentAction(onDone, this, 19).run()
}
