package eventexport

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.data.json.EventExportData
import com.syrino.android.data.models.Event
import com.syrino.android.ui.dialogs.LoadingDialog

/** An event's export data has arrived: the loading spinner closes and the calendar opens to add it. */
class EventExportHandler(val event: Event, val kind: Int) : MNConsumer<EventExportData> {
    override fun acceptThrows(value: EventExportData) {
        LoadingDialog.close()
        AppUtil.launchCalendarToAdd(event, value)
    }
}
