package com.syrino.android.features.aboutmegenerator.data

/** The questions the About Me generator asks. */
class AboutMeQuestions(val questions: List<String> = emptyList()) {
    // The member's answers, by question.
    val answers = linkedMapOf<String, String>()

    fun clearAllAnswers() = answers.clear()

    fun setAnswer(question: String, answer: String) {
        answers[question] = answer
    }
}
