package com.syrino.android.features.media.attachments.file

import com.syrino.android.data.json.AssetData

/** A file attached to a post or message, served from url. */
class FileAttachment(val url: String) {
    companion object {
        @JvmStatic
        fun asAssetData(attachment: FileAttachment) = AssetData(attachment.url)
    }
}
