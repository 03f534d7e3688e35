package com.syrino.android.data.models

import com.syrino.android.app.managers.AppSession
import com.syrino.android.data.json.UserData

/** A member of the app; the signed-in one is User.current(). */
class User(data: UserData) {
    val id = data.id
    val name = data.name
    // The spaces whose notifications the member has turned off.
    val notificationDisabledSpaceIds = mutableSetOf<Long>()

    fun addNotificationDisabledSpace(id: Long) {
        notificationDisabledSpaceIds += id
    }

    fun removeNotificationDisabledSpace(id: Long) {
        notificationDisabledSpaceIds -= id
    }
    val isPastDueSubscriptionApple = data.isPastDueSubscriptionApple

    companion object {
        @JvmStatic
        fun current() = AppSession.user!!
    }
}
