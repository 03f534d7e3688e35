package com.syrino.android.features.quiz.components

/** Builds the result items of composite's list. */
class QuizResultsComponentBinder(val composite: QuizResultsComposite)
