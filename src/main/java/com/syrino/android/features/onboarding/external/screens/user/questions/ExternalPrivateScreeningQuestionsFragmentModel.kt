package com.syrino.android.features.onboarding.external.screens.user.questions

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.chat.fragments.ChatFragmentAction
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy

/** The screening questions of a private network. */
class ExternalPrivateScreeningQuestionsFragmentModel(strategy: BaseExternalStrategy, questions: List<String>) :
    ExternalScreeningQuestionsFragmentModel(strategy, questions) {
    // Once the answers are in: the keyboard closes, onDone runs and the flow goes on.
    fun continueWith(onDone: MNAction) = ChatFragmentAction(onDone, this, 20).run()
}
