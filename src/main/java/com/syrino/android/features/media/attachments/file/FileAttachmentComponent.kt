package com.syrino.android.features.media.attachments.file

import app.dispatch3.ActionDispatcher
import android.view.View
import com.syrino.android.R
import com.syrino.android.contexts.MBApplication
import com.syrino.android.databinding.ComponentFileAttachmentBinding
import com.syrino.android.features.feed.screens.CaseSwitchFunction

/** A file attachment; a tap downloads the file unless the model has a click handler. */
class FileAttachmentComponent(val model: FileAttachmentModel) {
    val onClick = ActionDispatcher(this, 12)

    val rootView: View = View.inflate(MBApplication.instance, R.layout.component_file_attachment, null)
    // Any kind outside the dispatcher's 0 to 28 binds the file attachment.
    val binding by lazy { CaseSwitchFunction(this, 29)() as ComponentFileAttachmentBinding }
}
