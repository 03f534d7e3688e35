package com.syrino.android.features.onboarding.external.screens.user.questions

import app.dispatch2.ActionConsumer
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComponentFragmentModel
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy
import com.syrino.android.ui.utils.DialogUtil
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

    // Hears the footer's next button: it is busy until the answers are sent.
    open val onSubmit: ActionConsumer get() = ActionConsumer(this, 8)

    // Sends the answers; then onSubmitted runs and the flow goes on, or the error shows.
    fun performSubmitAnswers(onSubmitted: MNAction) = NetworkPresenter.submitScreeningAnswers(answers,
        { onSubmitted.run(); strategy.goForward() }, { onSubmitted.run(); DialogUtil.showError(it) })

    val strategyType get() = ExternalOnboardingStrategy.getEnumeratedType(strategy)

    // The screen-view analytics model, or null for a strategy without one.
    val viewScreenModel get() = CaseSwitchFunction(this, 10)()

    fun goForward() = strategy.goForward()
}
