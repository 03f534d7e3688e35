/*
 * Holds a chat thumbnail view inflated at construction, a binding from DispatchedAction(this, 2)
 * on first read, and a replaceable model.
 */
package com.syrino.android.features.chat.component.detail.message

import android.content.Context
import android.view.View
import app.deferred.DispatchedAction
import app.lambda.adapters.DispatchingConsumer
import com.syrino.android.R

/** Its view is layout/component_chat_thumbnail.xml; [binding] binds that view. */
class ChatThumbnailComponent(context: Context) {
    val rootView: View = View.inflate(context, R.layout.component_chat_thumbnail, null)
    val binding by lazy(DispatchedAction(this, 2))

    /**
     * Starts with no message. Assign a new model to show one.
     */
    var model = ChatThumbnailModel(null)

    /**
     * Each tap creates a new DispatchingConsumer(this, 1) and passes it null, not the model.
     */
    init { rootView.setOnClickListener { DispatchingConsumer(this, 1).accept(null) } }
}
