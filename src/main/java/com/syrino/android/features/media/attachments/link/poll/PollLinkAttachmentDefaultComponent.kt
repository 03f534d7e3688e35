package com.syrino.android.features.media.attachments.link.poll

import android.content.Context
import android.view.View
import app.actions4.ViewClickAction
import com.syrino.android.ui.components.todo.base.BaseComponent

/** A poll link attached to a post (default form); a tap opens it (ViewClickAction 9). */
class PollLinkAttachmentDefaultComponent(context: Context) : BaseComponent() {
    override val rootView = View(context)
    val model = PollLinkAttachmentModel()

    init {
        rootView.setOnClickListener { ViewClickAction(this, 9).run() }
    }
}
