package com.syrino.android.features.onboarding.external.models

/** The questions a network asks before letting a member in, and whether the required ones are answered. */
class ExternalRequestAccess {
    var questionCount = 0
    var requiredQuestionCount = 0
    var answeredRequiredCount = 0

    val hasQuestions: Boolean
        get() = questionCount > 0

    val allRequiredQuestionsAnswered: Boolean
        get() = answeredRequiredCount >= requiredQuestionCount
}
