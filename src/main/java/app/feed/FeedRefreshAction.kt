package app.feed

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.feed.shared.FeedComposite

/** The feed is refreshed ([kind] 0): its list stops showing the refresh. */
class FeedRefreshAction(val composite: FeedComposite, val kind: Int) : MNAction {
    override fun runThrows() = composite.recyclerComponent.toggleRecyclerRefreshing(false)
}
