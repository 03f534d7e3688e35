/*
 * Checks a permission against the main activity and answers at once when it is granted. Otherwise
 * it keeps the callback in its one pending slot and asks the system, and onResult later passes on
 * the answer. A second request before that answer replaces the first callback.
 */
package com.syrino.android.presenters.permission

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.profile.screens.ProfileScreenActions
import com.syrino.android.ui.dialogs.SmallDialogBuilder

/** Asks for a device permission; the consumer hears whether it is granted. */
object DevicePermissionHandler {
    enum class Permission(val manifestName: String) { CAMERA(Manifest.permission.CAMERA), LOCATION(Manifest.permission.ACCESS_FINE_LOCATION), STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE) }

    private var pending: MNConsumer<Boolean>? = null

    fun handlePermission(onResult: MNConsumer<Boolean>, permission: Permission) {
        val activity = MBApplication.mainActivity
        if (ContextCompat.checkSelfPermission(activity, permission.manifestName) == PackageManager.PERMISSION_GRANTED) {
            onResult.accept(true)
        } else {
            pending = onResult
            ActivityCompat.requestPermissions(activity, arrayOf(permission.manifestName), 1)
        }
    }

    // MainActivity hands the system's answer here; a refusal offers the app's settings.
    fun onResult(granted: Boolean) {
        // The slot is cleared before accept, so each callback hears at most one answer; with no
        // pending callback, nothing is told.
        pending?.also { pending = null }?.accept(granted)
        // A refusal shows the dialog even when no callback was waiting.
        if (!granted) SmallDialogBuilder().also { ProfileScreenActions(11)(it) }.show()
    }
}
