package com.syrino.android.data.models

import com.syrino.android.features.gamification.data.GamificationSummary

/** A member as other members see them. */
class Person(val id: Long, val name: String) {
    var gamificationSummary = GamificationSummary()

    companion object {
        @JvmStatic
        fun create(user: com.syrino.android.data.json.UserData) = Person(user.id, user.name)
    }
}
