/*
 * Holds a chat text view inflated at construction, a binding from DispatchedAction(this, 1) on
 * first read, and a fresh ChatTextModel.
 */
package com.syrino.android.features.chat.component.detail.message

import android.content.Context
import android.view.View
import app.deferred.DispatchedAction
import com.syrino.android.R

/** Its view is layout/component_chat_text.xml; [binding] binds that view. */
class ChatTextComponent(context: Context) {
    val rootView: View = View.inflate(context, R.layout.component_chat_text, null)
    val binding by lazy(DispatchedAction(this, 1))
    /**
     * Its default handler opens a tapped link through UrlUtil.
     */
    val model = ChatTextModel()
}
