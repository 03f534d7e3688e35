package com.syrino.android.presenters.utils

import android.os.Environment

/** The device's storage. */
object OsUtil {
    // Whether the public downloads directory is there, made if it was missing.
    @JvmStatic
    fun checkDownloadsDirectory() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).let { it.isDirectory || it.mkdirs() }
}
