package com.syrino.android.features.media.attachments.link.external

import android.view.View
import app.dispatch3.ActionDispatcher
import app.dispatch4.SwitchedLambda
import com.syrino.android.R
import com.syrino.android.contexts.MBApplication

/** The default form of an external link; a tap opens the link unless the model has a click handler. */
class ExternalLinkAttachmentDefaultComponent(val model: ExternalLinkAttachmentModel) {
    val onClick = ActionDispatcher(this, 21)
    val rootView: View = View.inflate(MBApplication.instance, R.layout.component_external_link_attachment, null)
    val binding by lazy(SwitchedLambda(this, 15))
}
