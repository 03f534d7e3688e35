package com.syrino.android.features.live.views.dialogs

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.chat.fragments.ChatFragmentAction
import com.syrino.android.features.live.data.ChimeMeetingData
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.dialogs.MBDialog

/** Asks the host to go live; the meeting service's answer, a meeting or an error, goes to its consumers on the main thread. */
class ReadyToGoDialog : MBDialog() {
    var meeting: ChimeMeetingData? = null
    val errorConsumer = lazy { MNConsumer<CommandError> { ToastUtil.showError(it) } }
    val meetingConsumer = lazy { MNConsumer<ChimeMeetingData> { meeting = it } }

    fun onMeetingFailed(error: CommandError) = AppUtil.runOnUiThread { ChatFragmentAction(this, error, 21).run() }

    fun onMeetingCreated(meeting: ChimeMeetingData) = AppUtil.runOnUiThread { ChatFragmentAction(this, meeting, 22).run() }
}
