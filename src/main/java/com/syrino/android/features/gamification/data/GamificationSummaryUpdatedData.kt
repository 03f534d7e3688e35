package com.syrino.android.features.gamification.data

/** A change to the member's points summary, with the message to show them. */
class GamificationSummaryUpdatedData(val message: String)
