/*
 * Sends a NewCourseworkAvailableEvent carrying the feed update's spaceId on the activity event's
 * bus, suspending while sending.
 */
package app.dispatch4

import com.syrino.android.app.realtime.events.UserActivityEvent
import com.syrino.android.data.json.FeedUpdateData
import com.syrino.android.features.flexspaces.api.NewCourseworkAvailableEvent

suspend fun postCourseworkEvent(event: UserActivityEvent, data: FeedUpdateData) {
    event.bus.send(NewCourseworkAvailableEvent(data.spaceId))
}
