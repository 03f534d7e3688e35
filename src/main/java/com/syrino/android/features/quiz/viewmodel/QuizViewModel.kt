package com.syrino.android.features.quiz.viewmodel

/** The answers picked in a quiz, choice id by question id. */
class QuizViewModel {
    val answers = mutableMapOf<Long, Long>()
}
