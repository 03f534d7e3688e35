package com.syrino.android.app.utils

import coil.imageLoader
import coil.request.ImageRequest
import com.syrino.android.contexts.MBApplication

/** Images served by the backend. */
object RemoteAsset {
    // Fetches the image into the image cache, so that it shows at once later.
    @JvmStatic
    fun preloadImage(url: String) {
        val context = MBApplication.instance
        context.imageLoader.enqueue(ImageRequest.Builder(context).data(url).build())
    }
}
