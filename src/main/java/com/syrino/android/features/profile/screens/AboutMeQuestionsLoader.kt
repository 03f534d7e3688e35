package com.syrino.android.features.profile.screens

import com.syrino.android.features.aboutmegenerator.usecases.GetAboutMeQuestionsImpl
import com.syrino.android.ui.views.ButtonView

/**
 * Fetches the About Me questions for [AddIntroFragment], reporting back through [button].
 */
internal class AboutMeQuestionsLoader(
    private val fragment: AddIntroFragment,
    private val questionsUseCase: GetAboutMeQuestionsImpl,
    private val button: ButtonView
) {
    /**
     * Results reach the button through ButtonClickCallback. Nothing is returned from this call.
     */
    suspend fun load() {
        fragment.fetchAboutMeQuestions(questionsUseCase, ButtonClickCallback(button, 1))
    }
}
