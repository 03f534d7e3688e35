package app.refresh

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.utils.DialogUtil

/** A pull-to-refresh failed: the list stops refreshing and the error shows. */
class RefreshErrorCallback(val recycler: RecyclerComponent, val kind: Int) : MNConsumer<CommandError> {
    override fun acceptThrows(value: CommandError) {
        recycler.toggleRecyclerRefreshing(false)
        DialogUtil.showError(value)
    }
}
