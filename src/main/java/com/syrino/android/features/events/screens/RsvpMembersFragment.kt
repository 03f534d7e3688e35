package com.syrino.android.features.events.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import app.actions2.ActionDispatcher
import com.syrino.android.R
import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.features.events.api.RsvpResponse
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.ui.utils.DialogUtil
import app.lambdas4.MultiActionConsumer

/** An event's members by answer, one RsvpMembersList child at a time, with a "more" menu. */
class RsvpMembersFragment : MBFragment() {
    val eventId get() = requireArguments().getLong("event_id")
    // The id of the last RSVP list export request.
    var requestId: String? = null
    val currentChildFragment get() = childFragmentManager.fragments.lastOrNull()
    val moreMenuAnchor get() = requireView()

    // The event's card: with it, the list of its occurrence shows under the button.
    var card: EventCard? = null

    // The "more" button opens the menu of the list shown.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = LinearLayout(requireContext()).apply {
        orientation = LinearLayout.VERTICAL
        id = View.generateViewId()
        addView(Button(context).apply { setText(R.string.more); setOnClickListener { ActionDispatcher(this@RsvpMembersFragment, 6).run() } })
        card?.let { c -> childFragmentManager.beginTransaction().add(id, RsvpMembersList.create(eventId, 0).also { it.card = c }).commit() }
    }

    companion object {
        fun create(eventId: Long) = RsvpMembersFragment().apply { arguments = bundleOf("event_id" to eventId) }
    }

    private fun listsOf(response: RsvpResponse) =
        childFragmentManager.fragments.filterIsInstance<RsvpMembersList>().filter { it.rsvpType == response }

    // Reloads the members list of one answer.
    fun updateRsvp(space: OwnableSpace, response: RsvpResponse) =
        listsOf(response).forEach { it.refreshList() }

    // Moves the list of one answer to the occurrence instanceIndex and reloads it.
    fun updateInstanceRsvp(instanceIndex: String, response: RsvpResponse) = listsOf(response).forEach {
        it.updateInstance(instanceIndex.toInt())
        it.refreshList()
    }

    // After the member's own answer changed: the event's space is read again and every list reloaded, then onDone runs.
    fun onRsvpChanged(spaceId: Long, onDone: MNAction) = NetworkPresenter.getOwnableSpace(spaceId,
        MultiActionConsumer(this, onDone, 13)) { DialogUtil.showError(it) }

    // The lists of the other answers follow the occurrence that the list of response moved to.
    fun onInstanceChanged(response: RsvpResponse) = MultiActionConsumer(response, this, 14)
}
