package com.syrino.android.features.media.attachments.link.collection

import android.view.View
import app.dispatch3.ActionDispatcher
import app.dispatch4.SwitchedLambda
import com.syrino.android.R
import com.syrino.android.contexts.MBApplication

/** A collection link; a tap opens the collection unless the model has a click handler. */
class CollectionLinkAttachmentComponent(val model: CollectionLinkAttachmentModel) {
    val onClick = ActionDispatcher(this, 14)
    val rootView: View = View.inflate(MBApplication.instance, R.layout.component_collection_link_attachment, null)
    val binding by lazy(SwitchedLambda(this, 9))
}
