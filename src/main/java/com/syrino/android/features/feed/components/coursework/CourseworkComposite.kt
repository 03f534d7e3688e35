package com.syrino.android.features.feed.components.coursework

import com.syrino.android.features.quiz.data.QuizAttemptThinData

/** The coursework card in a course feed; shows the member's latest quiz attempt once loaded. */
class CourseworkComposite(val model: CourseworkCompositeModel) {
    var isPopulated = false
    var attempt: QuizAttemptThinData? = null

    fun populateWithAttempt(attempt: QuizAttemptThinData) {
        this.attempt = attempt
        isPopulated = true
    }

    fun populateWithoutAttempt() {
        attempt = null
        isPopulated = true
    }
}
