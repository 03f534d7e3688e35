package com.syrino.android.features.media.attachments.link.external

import android.content.Context
import android.view.View
import app.dispatch4.SwitchedLambda
import com.syrino.android.R
import com.syrino.android.ui.components.todo.base.BaseComponent

/** Its view is layout/component_external_link_attachment.xml; [binding] binds that view. */
class ExternalLinkAttachmentDefaultComponent(context: Context) : BaseComponent() {
    override val rootView: View = View.inflate(context, R.layout.component_external_link_attachment, null)
    val binding by lazy(SwitchedLambda(this, 15))
}
