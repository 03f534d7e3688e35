package app.callbacks2

import com.syrino.android.app.events.Event
import com.syrino.android.features.events.screens.EventsFragment
import com.syrino.android.features.live.api.GlobalLiveSpacesEvent

/**
 * Collects app events for [EventsFragment] and refreshes its live spaces
 * whenever a [GlobalLiveSpacesEvent] arrives.
 */
class LiveSpacesEventCollector(private val fragment: EventsFragment) {
    suspend fun collect(event: Event?) {
        // A null event or any event other than a GlobalLiveSpacesEvent is ignored, so nothing is
        // refreshed.
        if (event is GlobalLiveSpacesEvent) {
            fragment.refreshLiveSpaces()
        }
    }
}
