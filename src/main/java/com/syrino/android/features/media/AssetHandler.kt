package com.syrino.android.features.media

/** Files attached to posts and messages. */
object AssetHandler {
    // The largest file a member may upload, in bytes.
    private const val MAX_FILE_SIZE = 20L * 1024 * 1024

    @JvmStatic
    fun isValidFileSize(size: Long) = size <= MAX_FILE_SIZE
}
