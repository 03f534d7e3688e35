package com.syrino.android.features.media

import android.app.DownloadManager
import android.net.Uri
import android.os.Build
import com.syrino.android.features.chat.fragments.SwitchCallbackConsumer
import com.syrino.android.presenters.permission.DevicePermissionHandler
import com.syrino.android.data.json.AssetData

/** Files attached to posts and messages. */
object AssetHandler {
    // The system's download manager fetches the file while the member goes on using the app; Android 9
    // and older first ask to write to storage.
    @JvmStatic
    fun downloadFileInBackground(asset: AssetData) {
        val request = DownloadManager.Request(Uri.parse(asset.assetUrl))
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        val onGranted = SwitchCallbackConsumer(asset, request, 11)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) DevicePermissionHandler.handlePermission(onGranted, DevicePermissionHandler.Permission.STORAGE) else onGranted.accept(true)
    }

    // The largest file a member may upload, in bytes.
    private const val MAX_FILE_SIZE = 20L * 1024 * 1024

    @JvmStatic
    fun isValidFileSize(size: Long) = size <= MAX_FILE_SIZE
}
