package com.syrino.android.features.media.attachments.link.event

import android.view.View
import app.dispatch3.ActionDispatcher
import app.dispatch4.SwitchedLambda
import com.syrino.android.R
import com.syrino.android.contexts.MBApplication

/** The default form of an event link; a tap opens the link unless the model has a click handler. */
class EventLinkAttachmentDefaultComponent(val model: EventLinkAttachmentModel) {
    val onClick = ActionDispatcher(this, 19)
    val rootView: View = View.inflate(MBApplication.instance, R.layout.component_event_link_attachment, null)
    val binding by lazy(SwitchedLambda(this, 12))
}
