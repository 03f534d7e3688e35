package com.syrino.android.presenters.utils

import android.content.Intent
import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.contexts.MBApplication

/** Hands work to other apps on the device. */
object ExternalServiceHelper {
    // Shares an invitation to the current network through the app the member picks.
    fun invite() {
        val activity = MBApplication.mainActivity
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.invite_message, Network.current().name))
        activity.startActivity(Intent.createChooser(send, null))
    }
}
