package com.syrino.android.features.events.screens

import com.syrino.android.ui.utils.DialogUtil
import com.syrino.android.features.feed.models.EventCard
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import app.dispatch.SwitchAction
import com.syrino.android.app.callbacks.MNAction
import app.callbacks2.RsvpPaginationConsumer
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.RsvpData
import com.syrino.android.ui.components.LinkModel
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.features.events.api.RsvpResponse
import com.syrino.android.data.json.MemberData
import com.syrino.android.app.callbacks.MNCallback
import app.lambdas4.MultiActionConsumer

/** The members who answered one occurrence (instance) of a repeating event. */
class RsvpMembersList : MBFragment() {
    val eventId get() = requireArguments().getLong("event_id")
    var instanceIndex = 0
    var members = listOf<RsvpData>()
    // The previous and next occurrence links and what their clicks run.
    val previousLink = LinkModel()
    val nextLink = LinkModel()
    val onPreviousClick = RsvpPaginationConsumer(previousLink, this, 0)
    val onNextClick = RsvpPaginationConsumer(nextLink, this, 1)

    // Moves to the previous (direction 0) or next occurrence and loads its members; onDone hears the
    // members or the CommandError.
    fun paginate(direction: Int, onDone: MNConsumer<Any?>) {
        val index = instanceIndex + if (direction == 0) -1 else 1
        NetworkPresenter.getRsvps(eventId, index, {
            instanceIndex = index
            members = it.toList()
            onDone.accept(members)
        }, { onDone.accept(it) })
    }

    companion object {
        @JvmStatic
        fun create(eventId: Long, instanceIndex: Int) = RsvpMembersList().apply {
            arguments = bundleOf("event_id" to eventId)
            this.instanceIndex = instanceIndex
        }
    }

    // The answer this list shows; null before it is known.
    var rsvpType: RsvpResponse? = null

    lateinit var card: EventCard

    // Its members' names: the list follows its card's occurrence, then loads them.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = TextView(inflater.context).also { names ->
        SwitchAction(this, MNAction { loadMore { names.text = (it as List<*>).joinToString { m -> (m as RsvpData).name } } }, 27).run()
    }
    var instanceConsumer: MNConsumer<Int>? = null

    fun updateInstance(index: Int) {
        instanceIndex = index
    }

    // Loads the members of the occurrence shown.
    fun refreshList() = NetworkPresenter.getRsvps(eventId, instanceIndex, { members = it.toList() }) { DialogUtil.showError(it) }

    var hasMembers = true
    var isLoadingMore = false
    // The member picked in the list, and what redraws a member's row.
    var selectedMember: MemberData? = null
    var onItemChanged: MNConsumer<MemberData?>? = null

    fun notifyItemChanged(member: MemberData?) = MNCallback.safeInvoke(onItemChanged, member)

    // Loads the next page of members; onLoaded hears them.
    fun loadMore(onLoaded: MNConsumer<Any?>) {
        isLoadingMore = true
        val consumer = MultiActionConsumer(this, onLoaded, 15)
        NetworkPresenter.getRsvps(eventId, instanceIndex, { consumer.accept(it.toList()) }) { DialogUtil.showError(it) }
    }

    // A tap on a member's row picks that member.
    fun onMemberClick(member: MemberData) = MultiActionConsumer(this, member, 16)
}
