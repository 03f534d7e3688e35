package com.syrino.android.data.json

/** The grant for uploading a file to Kaltura, with the file's size in bytes. */
class KalturaGrantData(val fileSize: Long) {
    // Percent of the file uploaded once uploadedBytes are sent.
    fun computeOverallProgress(uploadedBytes: Long) = (uploadedBytes * 100 / fileSize).toInt()
}
