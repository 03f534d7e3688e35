package app.dispatch

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.features.feed.components.events.EventInfoComposite
import java.io.Serializable

/**
 * Handles the outcome of fetching an event pass for an [EventInfoComposite]; what it does depends on [mode].
 */
class EventPassConsumer<T>(val composite: EventInfoComposite, val action: MNAction, val mode: Int) :
    MNConsumer<T>, Serializable {
    /**
     * Modes 0 and 1 behave identically. Every other mode ignores value.
     */
    override fun acceptThrows(value: T) {
        when (mode) {
            0 -> {
                // In these modes value must be a non-null Boolean, otherwise the cast throws. False
                // opens the external event link; the action runs either way.
                val handled = value as Boolean
                if (!handled) {
                    AppUtil.launchBrowser(composite.event.eventPass.externalEventLink)
                }
                action.run()
            }
            1 -> {
                val handled = value as Boolean
                if (!handled) {
                    AppUtil.launchBrowser(composite.event.eventPass.externalEventLink)
                }
                action.run()
            }
            else -> {
                composite.createEventLinkModel(action).action.run()
            }
        }
    }
}
