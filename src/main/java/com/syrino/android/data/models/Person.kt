package com.syrino.android.data.models

import com.syrino.android.features.gamification.data.GamificationSummary

/** A member as other members see them. */
class Person(val id: Long, val name: String) {
    var gamificationSummary = GamificationSummary()
}
