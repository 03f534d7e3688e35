package com.syrino.android.models.global

import android.content.Context
import com.syrino.android.contexts.MBApplication

/** Which one-time hints (coachmarks) the member has seen, kept in the app's preferences. */
object CoachmarksModel {
    private val prefs get() = MBApplication.instance.getSharedPreferences("coachmarks", Context.MODE_PRIVATE)

    fun markCoachmarkShown(key: String) = prefs.edit().putBoolean(key, true).apply()
}
