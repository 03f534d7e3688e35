package com.syrino.android.features.media.attachments.link.internal

import android.view.View
import app.dispatch3.ActionDispatcher
import app.dispatch4.SwitchedLambda
import com.syrino.android.R
import com.syrino.android.contexts.MBApplication

/** The small form of an internal link; a tap opens the link unless the model has a click handler. */
class InternalLinkAttachmentSmallComponent(val model: InternalLinkAttachmentModel) {
    val onClick = ActionDispatcher(this, 27)
    val rootView: View = View.inflate(MBApplication.instance, R.layout.component_internal_link_small_attachment, null)
    val binding by lazy(SwitchedLambda(this, 20))
}
