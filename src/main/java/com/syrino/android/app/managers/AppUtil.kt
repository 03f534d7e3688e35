package com.syrino.android.app.managers

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.syrino.android.contexts.MBApplication

/** Small jobs on the device. */
object AppUtil {
    // Opens the system settings page for this app (its permissions and notifications).
    @JvmStatic
    fun launchAppSettings() {
        val activity = MBApplication.mainActivity
        activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
    }
}
