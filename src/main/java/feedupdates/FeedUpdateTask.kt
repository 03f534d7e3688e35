package feedupdates

import com.syrino.android.app.realtime.events.UserActivityEvent
import com.syrino.android.data.json.FeedUpdateData
import com.syrino.android.features.flexspaces.api.NewCourseworkAvailableEvent
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** A space's feed changed: the screens showing it hear so on the app's event bus. */
class FeedUpdateTask(val event: UserActivityEvent, val data: FeedUpdateData, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        event.bus.send(NewCourseworkAvailableEvent(data.spaceId))
    }
}
