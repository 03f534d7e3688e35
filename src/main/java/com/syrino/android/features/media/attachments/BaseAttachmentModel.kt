package com.syrino.android.features.media.attachments

import com.syrino.android.app.callbacks.MNAction

/** What an attachment view shows; markDirty() has its component show a change. */
open class BaseAttachmentModel {
    var attachment: Any? = null
    var onDirty: MNAction? = null

    fun markDirty() {
        onDirty?.run()
    }
}
