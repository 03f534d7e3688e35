/*
 * Lists in a RecyclerView the members who gave one choice of a poll. create puts the poll and the
 * choice id into the arguments. onViewCreated reads them back, asks the backend for the answerers,
 * appends them to answers and redraws the whole list. selectedAnswer decides which row gets a
 * light grey background, and notifyItemChanged redraws a single member's row by its index.
 */
package com.syrino.android.features.content.polls.views.fragments.lists

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.deeplink.ActionConsumer
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.ui.utils.DialogUtil
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.data.json.ChoiceData
import com.syrino.android.data.json.MemberData
import com.syrino.android.features.feed.models.PollCard
import com.syrino.android.ui.fragments.MBFragment

/** The members who gave one answer to a poll; the selected one is highlighted. */
class PublicAnswerersList : MBFragment() {
    var hasData = false
    var selectedAnswer: MemberData? = null
    /**
     * The load only appends to this list and never clears it, so a second load adds its members
     * after the first.
     */
    val answers = mutableListOf<MemberData>()

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = answers.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = answers[position].name
            // Compared with ==, so the highlight follows MemberData's equals; while selectedAnswer
            // is null, no row is highlighted.
            holder.itemView.setBackgroundColor(if (answers[position] == selectedAnswer) Color.LTGRAY else Color.TRANSPARENT)
            // The listener is set again on every bind, so its position always matches the item now
            // in the row.
            holder.itemView.setOnClickListener { ActionConsumer(this@PublicAnswerersList, answers[position], 16).accept(null) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        RecyclerView(inflater.context).also { it.layoutManager = LinearLayoutManager(inflater.context); it.adapter = adapter }

    // The members who gave the choice load with the list; a tap on one selects them.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = NetworkPresenter.getPollAnswerers((requireArguments().getSerializable("poll") as PollCard).postId,
        requireArguments().getLong("choice_id"), ActionConsumer(this, MNConsumer<Any?> { answers += it as List<MemberData>; adapter.notifyDataSetChanged() }, 15)) { DialogUtil.showError(it) }

    // Redraws member's row, if member is in the list.
    fun notifyItemChanged(member: MemberData?) {
        // indexOf returns -1 for null or a member not in the list, so nothing is redrawn then.
        val row = answers.indexOf(member)
        if (row >= 0) adapter.notifyItemChanged(row)
    }

    companion object {
        @JvmStatic
        fun create(poll: PollCard, choice: ChoiceData) = PublicAnswerersList().apply { arguments = bundleOf("poll" to poll, "choice_id" to choice.id) }
    }
}
