package refresh

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.components.recycler.RecyclerComponent

/** A list's refresh failed: its refresh indicator goes off and the error shows. */
class RefreshErrorHandler(val recycler: RecyclerComponent, val kind: Int) : MNConsumer<CommandError> {
    override fun acceptThrows(value: CommandError) {
        recycler.toggleRecyclerRefreshing(false)
        ToastUtil.showError(value)
    }
}
