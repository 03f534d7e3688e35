package com.syrino.android.features.quiz.data

/** A quiz attempt with its results. */
class QuizAttemptData(val id: Long, val score: Int, val correctAnswers: Int, val totalQuestions: Int)
