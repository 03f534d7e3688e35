package com.syrino.android.features.debug.bugreporter.data

/** A file attached to a bug report: its name, MIME type and contents. */
class BugAttachment(val fileName: String, val mimeType: String, val bytes: ByteArray) {
    companion object {
        fun createTextFile(fileName: String, text: String) = BugAttachment(fileName, "text/plain", text.toByteArray())
    }
}
