/*
 * An older chat screen built from plain views: a "more" row above a RecyclerView of message texts.
 * onCreateView creates the layout manager, adapter and recycler, then requests the conversation's
 * messages once and appends them as one page. A one-shot callback can be stored and is run through
 * handleCallback. Subclasses choose whether rows show elevation and timestamps.
 */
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
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.models.generic.SimpleIndexablePageableModel
import com.syrino.android.features.feed.screens.PostCommentsAdapter
import com.syrino.android.ui.components.recycler.PaginationResult
import com.syrino.android.ui.components.recycler.RecyclerModel
import com.syrino.android.ui.utils.DialogUtil

/** The older conversation screen; [callback] runs once when the screen handles it. */
open class LegacyBaseConversationDetailFragment : BaseConversationDetailFragment() {
    var callback: MNAction? = null

    val onCallback = DispatchedAction(this, 28)

    /**
     * The callback runs before it is cleared, so a second call does nothing. If run throws, the
     * callback stays set and a later call tries it again.
     */
    fun handleCallback() {
        callback?.run()
        callback = null
    }

    // Whether the rows between messages cast a shadow, and whether they show the time.
    open fun shouldShowElevation() = false

    open fun shouldShowTimestamps() = true

    /**
     * These properties are set only in onCreateView; reading any of the lateinit ones before the
     * view exists throws UninitializedPropertyAccessException.
     */
    var isFirstPageLoad = true
    lateinit var recyclerComponent: RecyclerComponent
    lateinit var adapter: ComponentAdapter
    lateinit var layoutManager: LinearLayoutManager

    // Shows the list anew from its first message, offset px from the top.
    fun scrollToFirstMessage(offset: Ref.IntRef) = ChatFragmentAction(this, offset, 4).run()
    var lastScrollTime = 0L

    // Messages are marked read only while the member sees them.
    fun shouldMarkMessagesRead() = isResumed

    // Its "more" control opens the conversation's menu; below it the messages, one text row each.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = LinearLayout(inflater.context).apply {
        orientation = LinearLayout.VERTICAL
        addView(TextView(context).apply {
            setText(R.string.more)
            setOnClickListener { SwitchCallbackConsumer(this@LegacyBaseConversationDetailFragment, ConversationMenuCallback(this@LegacyBaseConversationDetailFragment), 3).accept(null) }
        })
        // The same list backs both the pageable model and the list adapter, so appending to it in
        // the fetch callback changes what both see.
        val texts = mutableListOf<String>()
        layoutManager = LinearLayoutManager(context)
        adapter = ComponentAdapter.create(lifecycleScope, SimpleIndexablePageableModel(texts), context).apply { listAdapter = PostCommentsAdapter(texts) }
        // listAdapter was set in the apply on the line above, so the !! cannot fail here.
        recyclerComponent = RecyclerComponent(RecyclerModel().also { it.setLayoutManager(layoutManager); it.setAdapter(adapter.listAdapter!!) })
        addView(recyclerComponent.render(context))
        // Dragging the list hides the keyboard.
        recyclerComponent.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only the DRAGGING state triggers this; settling after a fling or a programmatic
                // scroll does not.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) SwitchCallbackConsumer(this@LegacyBaseConversationDetailFragment, recyclerComponent, 4).accept(null)
            }
        })
        // The texts are appended before the adapter hears of the page, so the row count it is told
        // matches the list. A message with null text becomes an empty row. For example, 20
        // messages give PaginationResult(false, BACKWARDS, 20).
        NetworkPresenter.getMessages(conversation.id, MNConsumer { page ->
            texts += page.map { it.text ?: "" }
            SwitchCallbackConsumer(this@LegacyBaseConversationDetailFragment, adapter, 2).accept(PaginationResult(false, ComponentAdapter.PaginationDirection.BACKWARDS, page.size))
        }, MNConsumer { DialogUtil.showError(it) })
    }
}
