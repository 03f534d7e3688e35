package com.syrino.android.features.media.attachments

import com.syrino.android.app.callbacks.MNAction

/** An attachment's state: a click handler, when one is given, replaces its default action. */
open class AttachmentModel {
    var clickHandler: MNAction? = null

    fun hasClickHandler() = clickHandler != null

    fun signalClick() = clickHandler!!.run()
}
