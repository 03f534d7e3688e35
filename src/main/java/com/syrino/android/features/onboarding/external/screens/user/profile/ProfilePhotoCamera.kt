package com.syrino.android.features.onboarding.external.screens.user.profile

import android.content.Intent
import android.provider.MediaStore
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.contexts.MBApplication

/** Opens the device's camera for a profile photo; the photo's uri comes back to the consumer. */
object ProfilePhotoCamera {
    var onCaptured: MNConsumer<String>? = null

    fun launch(onCaptured: MNConsumer<String>) {
        this.onCaptured = onCaptured
        MBApplication.mainActivity.startActivity(Intent(MediaStore.ACTION_IMAGE_CAPTURE))
    }
}
