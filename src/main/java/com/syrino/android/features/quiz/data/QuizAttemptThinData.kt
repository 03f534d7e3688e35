package com.syrino.android.features.quiz.data

/** A quiz attempt in short: enough for the coursework card. */
class QuizAttemptThinData(val id: Long, val score: Int) {
    var isForceCanceled = false
}
