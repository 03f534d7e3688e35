package com.syrino.android.features.onboarding.external.screens.user.questions

import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComponentFragmentModel
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.features.feed.screens.CaseSwitchFunction

/** The onboarding screen with the network's screening questions and the member's answers. */
open class ExternalScreeningQuestionsFragmentModel(strategy: BaseExternalStrategy, val questions: List<String>) :
    BaseExternalOnboardingComponentFragmentModel(strategy) {
    val answers = mutableMapOf<String, String>()
    var isSubmitEnabled = false
        private set

    // Drops the blank answers and those to questions no longer asked.
    fun refresh() {
        answers.keys.retainAll { it in questions && answers[it]!!.isNotBlank() }
    }

    // Submitting needs an answer to every question.
    fun updateSubmitEnabled() {
        isSubmitEnabled = answers.keys.containsAll(questions)
    }

    val strategyType get() = ExternalOnboardingStrategy.getEnumeratedType(strategy)

    // The screen-view analytics model, or null for a strategy without one.
    val viewScreenModel get() = CaseSwitchFunction(this, 10)()
}
