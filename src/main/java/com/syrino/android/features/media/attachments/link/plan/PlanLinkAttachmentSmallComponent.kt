package com.syrino.android.features.media.attachments.link.plan

import android.content.Context
import android.view.View
import app.actions4.ViewClickAction
import app.dispatch4.SwitchedLambda
import com.syrino.android.R
import com.syrino.android.ui.components.todo.base.BaseComponent

/** A plan link attached to a post (small form); a tap opens it (ViewClickAction 6). */
class PlanLinkAttachmentSmallComponent(context: Context) : BaseComponent() {
    override val rootView: View = View.inflate(context, R.layout.component_plan_link_small_attachment, null)
    val binding by lazy(SwitchedLambda(this, 23))
    val model = PlanLinkAttachmentModel()

    init {
        rootView.setOnClickListener { ViewClickAction(this, 6).run() }
    }
}
