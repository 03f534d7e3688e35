package com.syrino.android.features.feed.screens

import com.syrino.android.features.chat.fragments.ChatFragmentAction
import com.syrino.android.features.detail.comments.components.CommentComponent
import com.syrino.android.features.detail.comments.components.CommentPagerComponent
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** A post's comments, one text row each. */
class PostCommentsAdapter(val comments: MutableList<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = comments.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = comments[position]
    }

    lateinit var fragment: PostDetailFragment

    // A comment component's action bar is handled by the post's screen.
    fun bindComment(component: CommentComponent) = ChatFragmentAction(this, component, 10).run()

    // A page of comments came: the pager is idle and the rows show it.
    fun onPageLoaded(pager: CommentPagerComponent) = ChatFragmentAction(pager, this, 9).run()
}
