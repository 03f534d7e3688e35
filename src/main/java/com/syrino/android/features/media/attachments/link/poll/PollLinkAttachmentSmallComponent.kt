package com.syrino.android.features.media.attachments.link.poll

import android.content.Context
import android.view.View
import app.actions4.ViewClickAction
import app.dispatch4.SwitchedLambda
import com.syrino.android.R
import com.syrino.android.ui.components.todo.base.BaseComponent

/** A poll link attached to a post (small form); a tap opens it (ViewClickAction 10). */
class PollLinkAttachmentSmallComponent(context: Context) : BaseComponent() {
    override val rootView: View = View.inflate(context, R.layout.component_poll_link_small_attachment, null)
    val binding by lazy(SwitchedLambda(this, 28))
    val model = PollLinkAttachmentModel()

    init {
        rootView.setOnClickListener { ViewClickAction(this, 10).run() }
    }
}
