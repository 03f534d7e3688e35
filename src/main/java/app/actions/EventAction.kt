package app.actions

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.feed.models.EventCard

/** An event card's share action: shares the link of the occurrence the card shows. */
class EventAction(val card: EventCard) : MNAction {
    override fun runThrows() {
        AppUtil.launchShareEventInstanceCard(MBApplication.mainActivity, card)
    }
}
