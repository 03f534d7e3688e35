package com.syrino.android.features.webui

import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import app.dispatch2.ActionConsumer
import com.syrino.android.presenters.permission.DevicePermissionHandler

/** The web screens' chrome client: a page gets the device resources it asks for once the member allows the camera. */
class MNWebChromeClient : WebChromeClient() {
    override fun onPermissionRequest(request: PermissionRequest) =
        DevicePermissionHandler.handlePermission(ActionConsumer(request, 1), DevicePermissionHandler.Permission.CAMERA)

    companion object {
        @JvmStatic
        fun onPermissionResult(request: PermissionRequest, granted: Boolean) = if (granted) request.grant(request.resources) else request.deny()
    }
}
