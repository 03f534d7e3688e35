package refresh

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.ui.components.recycler.RecyclerComponent

/** A list's refresh is done: its refresh indicator goes off. */
class RefreshRequest(val recycler: RecyclerComponent, val kind: Int) : MNAction {
    override fun runThrows() = recycler.toggleRecyclerRefreshing(false)
}
