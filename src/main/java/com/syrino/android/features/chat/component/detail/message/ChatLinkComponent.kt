package com.syrino.android.features.chat.component.detail.message

import android.content.Context
import android.view.View
import app.deferred.DispatchedAction
import com.syrino.android.R
import app.callbacks.ClickDispatcher

/** Its view is layout/component_chat_link.xml; [binding] binds that view. */
class ChatLinkComponent(context: Context) {
    val rootView: View = View.inflate(context, R.layout.component_chat_link, null)
    val binding by lazy(DispatchedAction(this, 0))
    lateinit var model: ChatLinkModel

    init {
        // A tap on the link goes to ClickDispatcher kind 22.
        rootView.setOnClickListener(ClickDispatcher(this, 22))
    }
}
