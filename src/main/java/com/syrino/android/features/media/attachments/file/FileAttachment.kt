package com.syrino.android.features.media.attachments.file

import android.widget.TextView
import app.callbacks.ClickDispatcher
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.AssetData

/** A file attached to a post or message, served from url; a tap on it downloads it. */
class FileAttachment(val url: String) {
    companion object {
        @JvmStatic
        fun asAssetData(attachment: FileAttachment) = AssetData(attachment.url)
    }

    val rootView = TextView(MBApplication.instance).apply { text = url; setOnClickListener(ClickDispatcher(asAssetData(this@FileAttachment), 4)) }
}
