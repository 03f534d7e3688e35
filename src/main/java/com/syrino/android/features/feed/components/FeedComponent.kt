package com.syrino.android.features.feed.components

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.content.posts.ContentController
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.features.feed.shared.FeedModel
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.utils.DialogUtil

/** A feed's list of cards. */
class FeedComponent(context: Context) : RecyclerView(context) {
    init {
        layoutManager = LinearLayoutManager(context)
    }

    fun scrollToTop() = scrollToPosition(0)

    val model = FeedModel()

    // The model's empty state, shown while the feed has no cards.
    var emptyState: BaseComponent? = null
        private set

    fun refreshEmptyState() {
        emptyState = model.emptyStateComponent?.takeIf { (adapter?.itemCount ?: 0) == 0 }
        emptyState?.rootView?.layoutParams = FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, model.emptyStateAlignment)
    }

    // A fetch's answer: its cards as rows, or the failure in the error dialog.
    val onFetched = MNConsumer<Any?> { if (it is CommandError) DialogUtil.showError(it) else adapter = Rows(it as List<PostCard>) }

    // A row a card: its post's title, else its body; a tap opens the post.
    private class Rows(val cards: List<PostCard>) : Adapter<ViewHolder>() {
        override fun getItemCount() = cards.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : ViewHolder(TextView(parent.context)) {}

        override fun onBindViewHolder(holder: ViewHolder, position: Int) = with(holder.itemView as TextView) {
            text = cards[position].post.run { title ?: body }
            setOnClickListener { ContentController.selectCard(cards[position]).go() }
        }
    }
}
