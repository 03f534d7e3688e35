package com.syrino.android.features.media.data

import android.net.Uri

/** A file the member picked on the device, with its MIME type. */
class LocalFileInfo(val uri: Uri?, val mimeType: String?) {
    val isImage get() = mimeType?.startsWith("image/") == true
    val isVideo get() = mimeType?.startsWith("video/") == true

    companion object {
        // No file picked.
        @JvmField
        val empty = LocalFileInfo(null, null)
    }
}
