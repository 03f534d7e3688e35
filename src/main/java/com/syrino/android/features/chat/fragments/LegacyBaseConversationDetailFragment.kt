package com.syrino.android.features.chat.fragments

import com.syrino.android.ui.components.recycler.ComponentAdapter
import com.syrino.android.ui.components.recycler.RecyclerComponent
import app.deferred.DispatchedAction
import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.jvm.internal.Ref
import com.syrino.android.app.callbacks.MNAction
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.syrino.android.R

/** The older conversation screen; [callback] runs once when the screen handles it. */
open class LegacyBaseConversationDetailFragment : BaseConversationDetailFragment() {
    var callback: MNAction? = null

    val onCallback = DispatchedAction(this, 28)

    fun handleCallback() {
        callback?.run()
        callback = null
    }

    // Whether the rows between messages cast a shadow, and whether they show the time.
    open fun shouldShowElevation() = false

    open fun shouldShowTimestamps() = true

    var isFirstPageLoad = true
    lateinit var recyclerComponent: RecyclerComponent
    lateinit var adapter: ComponentAdapter
    lateinit var layoutManager: LinearLayoutManager

    // Shows the list anew from its first message, offset px from the top.
    fun scrollToFirstMessage(offset: Ref.IntRef) = ChatFragmentAction(this, offset, 4).run()
    var lastScrollTime = 0L

    // Messages are marked read only while the member sees them.
    fun shouldMarkMessagesRead() = isResumed

    // Its "more" control opens the conversation's menu.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = TextView(inflater.context).apply {
        setText(R.string.more)
        setOnClickListener { SwitchCallbackConsumer(this@LegacyBaseConversationDetailFragment, ConversationMenuCallback(this@LegacyBaseConversationDetailFragment), 3).accept(null) }
    }
}
