package com.syrino.android.presenters.utils

import android.content.Intent
import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.contexts.MBApplication
import android.provider.MediaStore
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.ui.dialogs.SmallDialog
import android.net.Uri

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

    // Hears the photo the camera takes; the dialog that asked for it stays until then.
    var photoConsumer: MNConsumer<Any>? = null
        private set

    fun openCameraToTakePhoto(dialog: SmallDialog, onTaken: MNConsumer<Any>) {
        photoConsumer = onTaken
        dialog.requireActivity().startActivity(Intent(MediaStore.ACTION_IMAGE_CAPTURE))
    }

    // Opens the messaging app with message written to phone.
    fun openSmsApp(message: String, phone: String) = MBApplication.mainActivity.startActivity(
        Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$phone")).putExtra("sms_body", message))
}
