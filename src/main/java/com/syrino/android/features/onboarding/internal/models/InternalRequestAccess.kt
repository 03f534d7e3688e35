package com.syrino.android.features.onboarding.internal.models

import com.syrino.android.data.json.ProfileQuestionData

/** The member's request to join: the profile questions the bundle asks. */
class InternalRequestAccess {
    var questions: List<ProfileQuestionData> = emptyList()

    val allRequiredQuestionsAnswered get() = questions.all { !it.isRequired || !it.answer.isNullOrBlank() }
}
