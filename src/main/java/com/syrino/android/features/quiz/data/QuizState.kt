package com.syrino.android.features.quiz.data

import com.syrino.android.app.callbacks.MNAction

/** A quiz being taken: the answers picked so far by question post id, and who hears each pick. */
class QuizState {
    val localAnswers = mutableMapOf<Long, String>()
    var onAnswerSelectedHandler: MNAction? = null
}
