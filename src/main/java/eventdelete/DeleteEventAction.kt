package eventdelete

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.models.Event
import com.syrino.android.models.utils.ToastUtil

/** Deletes an event; onDeleted runs once the backend has removed it. */
class DeleteEventAction(val event: Event, val onDeleted: MNAction) : MNAction {
    override fun runThrows() {
        NetworkPresenter.deleteEvent(event.id, onDeleted) { ToastUtil.showError(it) }
    }
}
