package com.syrino.android.features.onboarding.external.models

/** The network's questions for those asking to join, by id (true when an answer is required), and the answers given. */
class ExternalRequestAccess {
    val questions = HashMap<Long, Boolean>()
    val answers = HashMap<Long, String>()

    val hasQuestions get() = questions.isNotEmpty()

    val allRequiredQuestionsAnswered get() = questions.filterValues { it }.keys.all { !answers[it].isNullOrBlank() }
}
