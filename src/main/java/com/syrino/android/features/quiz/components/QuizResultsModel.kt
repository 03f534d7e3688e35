package com.syrino.android.features.quiz.components

/** A quiz's results, one entry per answer. */
class QuizResultsModel(val data: List<Any>)
