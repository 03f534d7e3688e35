package com.syrino.android.features.media

import android.app.DownloadManager
import android.net.Uri
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.AssetData

/** Downloads uploaded files. */
object AssetHandler {
    // The system's download manager fetches the file while the app goes on.
    @JvmStatic
    fun downloadFileInBackground(data: AssetData) =
        MBApplication.instance.getSystemService(DownloadManager::class.java).enqueue(DownloadManager.Request(Uri.parse(data.assetUrl)))
}
