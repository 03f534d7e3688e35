package conversationactions

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.live.views.fragments.LiveBroadcastFragment

/** The broadcast's chat is loaded: the broadcast screen shows it. */
class ConversationReadyAction(val fragment: LiveBroadcastFragment) : MNAction {
    override fun runThrows() {
        fragment.isChatShown = true
    }
}
