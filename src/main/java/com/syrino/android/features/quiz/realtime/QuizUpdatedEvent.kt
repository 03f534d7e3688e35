package com.syrino.android.features.quiz.realtime

import com.syrino.android.app.events.Event

/** A quiz changed, for example a new attempt was graded. */
class QuizUpdatedEvent(val quizId: Long) : Event()
