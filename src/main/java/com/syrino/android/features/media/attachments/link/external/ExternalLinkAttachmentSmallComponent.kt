package com.syrino.android.features.media.attachments.link.external

import android.view.View
import app.dispatch3.ActionDispatcher
import app.dispatch4.SwitchedLambda
import com.syrino.android.R
import com.syrino.android.contexts.MBApplication

/** The small form of an external link; a tap opens the link unless the model has a click handler. */
class ExternalLinkAttachmentSmallComponent(val model: ExternalLinkAttachmentModel) {
    val onClick = ActionDispatcher(this, 22)
    val rootView: View = View.inflate(MBApplication.instance, R.layout.component_external_link_small_attachment, null)
    val binding by lazy(SwitchedLambda(this, 16))
}
