package com.syrino.android.features.onboarding.external.screens.user.questions

import app.dispatch2.ActionConsumer
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy

/** The screening questions of a paid network's onboarding, answered before the member pays. */
class ExternalPaidScreeningQuestionsFragmentModel(strategy: BaseExternalStrategy, questions: List<String>) :
    ExternalScreeningQuestionsFragmentModel(strategy, questions) {
    override val onSubmit get() = ActionConsumer(this, 7)
}
