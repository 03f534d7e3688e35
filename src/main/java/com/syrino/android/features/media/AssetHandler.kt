package com.syrino.android.features.media

import android.app.DownloadManager
import android.net.Uri
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.AssetData

/** Files attached to posts and messages. */
object AssetHandler {
    // The system's download manager fetches the file while the member goes on using the app.
    @JvmStatic
    fun downloadFileInBackground(asset: AssetData) {
        val request = DownloadManager.Request(Uri.parse(asset.assetUrl))
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        MBApplication.instance.getSystemService(DownloadManager::class.java).enqueue(request)
    }

    // The largest file a member may upload, in bytes.
    private const val MAX_FILE_SIZE = 20L * 1024 * 1024

    @JvmStatic
    fun isValidFileSize(size: Long) = size <= MAX_FILE_SIZE
}
