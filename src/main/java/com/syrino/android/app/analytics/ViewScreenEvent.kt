package com.syrino.android.app.analytics

/** The screen a screen-view analytics event is about. */
enum class ViewScreenEvent {
    PAID_SCREENING_QUESTIONS_WITH_APPROVAL,
    PRIVATE_SCREENING_QUESTIONS,
    PAID_SCREENING_QUESTIONS,
}
