/*
 * Holds the start-new-chat view, inflated at construction with no parent, and a binding from
 * DispatchedAction(this, 5) on first read.
 */
package com.syrino.android.features.chat.component.start

import android.content.Context
import android.view.View
import app.deferred.DispatchedAction
import com.syrino.android.R

/** Its view is layout/component_start_new_chat.xml; [binding] binds that view. */
class StartNewChatComponent(context: Context) {
    val rootView: View = View.inflate(context, R.layout.component_start_new_chat, null)
    val binding by lazy(DispatchedAction(this, 5))
}
