package app.refresh

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.ui.components.recycler.RecyclerComponent

/** A pull-to-refresh finished: the list stops showing that it refreshes. */
class RefreshSuccessCallback(val recycler: RecyclerComponent, val kind: Int) : MNAction {
    override fun runThrows() {
        recycler.toggleRecyclerRefreshing(false)
    }
}
