package com.syrino.android.features.indicators.presenters.network.pusher.events

import app.dispatch.SwitchAction
import com.syrino.android.features.indicators.data.NewCourseworkEventData
import kotlinx.coroutines.CoroutineScope

/** Hears the courses' realtime events while [scope] lives: new coursework is counted per space until seen. */
class CoursesPusherEventListener(val scope: CoroutineScope) {
    val newCoursework = mutableMapOf<Long, Int>()

    suspend fun onNewCoursework(data: NewCourseworkEventData) {
        newCoursework[data.spaceId] = (newCoursework[data.spaceId] ?: 0) + 1
    }

    // The realtime channel's event, handled in scope.
    fun onEvent(data: NewCourseworkEventData) = SwitchAction(this, data, 21).run()
}
