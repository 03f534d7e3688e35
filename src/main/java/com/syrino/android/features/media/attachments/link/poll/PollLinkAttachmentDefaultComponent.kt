package com.syrino.android.features.media.attachments.link.poll

import android.content.Context
import android.view.View
import app.actions4.ViewClickAction
import app.dispatch4.SwitchedLambda
import com.syrino.android.R
import com.syrino.android.ui.components.todo.base.BaseComponent

/** A poll link attached to a post (default form); a tap opens it (ViewClickAction 9). */
class PollLinkAttachmentDefaultComponent(context: Context) : BaseComponent() {
    override val rootView: View = View.inflate(context, R.layout.component_poll_link_attachment, null)
    val binding by lazy(SwitchedLambda(this, 27))
    val model = PollLinkAttachmentModel()

    init {
        rootView.setOnClickListener { ViewClickAction(this, 9).run() }
    }
}
