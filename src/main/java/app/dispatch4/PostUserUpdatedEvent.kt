/*
 * Sends a fresh, argument-free UserUpdatedEvent on the activity event's bus.
 */
package app.dispatch4

import com.syrino.android.app.realtime.events.UserActivityEvent
import com.syrino.android.features.user.api.UserUpdatedEvent

suspend fun postUserUpdatedEvent(event: UserActivityEvent) {
    event.bus.send(UserUpdatedEvent())
}
