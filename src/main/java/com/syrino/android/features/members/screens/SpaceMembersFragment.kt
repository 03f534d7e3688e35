/*
 * Lists one network's members, by segment or by MemberListType; each factory stores the network's
 * id plus its own keys, and the only view is an invite button. currentSpace returns
 * Network.current() rather than reading "network_id".
 */
package com.syrino.android.features.members.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import androidx.core.os.bundleOf
import app.actions5.ActionDispatcher
import app.callbacks.CallbackDispatcher2
import com.syrino.android.R
import com.syrino.android.app.component.floatingactionbutton.FloatingActionButtonModel
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.Segment
import com.syrino.android.ui.fragments.MBFragment

/** The network's members in one segment. */
class SpaceMembersFragment : MBFragment() {
    // The invite button.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = Button(inflater.context).apply {
        setText(R.string.settings_invite)
        // On each tap ActionDispatcher 4 runs first, then CallbackDispatcher2 selector 9 receives
        // a new FloatingActionButtonModel.
        setOnClickListener { ActionDispatcher(4).run(); CallbackDispatcher2(this@SpaceMembersFragment, 9).accept(FloatingActionButtonModel()) }
    }

    companion object {
        @JvmStatic
        fun create(network: Network, segment: Segment, fromSearch: Boolean) = SpaceMembersFragment().apply {
            // Only ids are stored, not the Network and Segment objects; this overload sets no
            // "list_type".
            arguments = bundleOf("network_id" to network.id, "segment_id" to segment.id, "from_search" to fromSearch)
        }

        @JvmStatic
        fun create(network: Network, type: MemberListType) = SpaceMembersFragment().apply {
            // The enum is stored as a Serializable; this overload sets no "segment_id" or
            // "from_search".
            arguments = bundleOf("network_id" to network.id, "list_type" to type)
        }
    }

    // The network whose members are listed.
    fun currentSpace() = Network.current()

    // Which of the network's members the screen lists.
    enum class MemberListType { ALL, HOSTS, MODERATORS }
}
