package com.syrino.android.features.events.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import com.syrino.android.ui.fragments.MBFragment

/** An event's members by answer, one RsvpMembersList child at a time, with a "more" menu. */
class RsvpMembersFragment : MBFragment() {
    val eventId get() = requireArguments().getLong("event_id")
    // The id of the last RSVP list export request.
    var requestId: String? = null
    val currentChildFragment get() = childFragmentManager.fragments.lastOrNull()
    val moreMenuAnchor get() = requireView()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = FrameLayout(requireContext())

    companion object {
        fun create(eventId: Long) = RsvpMembersFragment().apply { arguments = bundleOf("event_id" to eventId) }
    }
}
