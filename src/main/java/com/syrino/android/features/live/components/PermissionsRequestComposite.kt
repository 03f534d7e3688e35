package com.syrino.android.features.live.components

import android.view.View
import app.deferred.DispatchedAction
import com.syrino.android.presenters.permission.DevicePermissionHandler
import app.lambdas4.MultiActionConsumer

/** Asks for the permissions a broadcast needs. */
class PermissionsRequestComposite(val rootView: View) {
    val inflater by lazy(DispatchedAction(this, 21))

    // The permissions not granted yet; the broadcast may start once none is left.
    val pendingPermissions = mutableSetOf(DevicePermissionHandler.Permission.CAMERA)
    var isReady = false
        private set

    fun updateState() {
        isReady = pendingPermissions.isEmpty()
    }

    // Asks for each pending permission; a granted one leaves the pending set.
    fun requestPermissions() = pendingPermissions.toList().forEach {
        DevicePermissionHandler.handlePermission(MultiActionConsumer(this, it, 18), it)
    }
}
