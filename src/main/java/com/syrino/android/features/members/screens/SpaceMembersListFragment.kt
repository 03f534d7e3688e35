package com.syrino.android.features.members.screens

import androidx.core.os.bundleOf
import app.actions.CommentCallback
import com.syrino.android.ui.fragments.MBFragment

/** The space's members near the signed-in member, loaded a page at a time. */
class SpaceMembersListFragment : MBFragment() {
    val spaceId get() = requireArguments().getLong("space_id")
    val pagination = MembersPagination()

    // Asked for the next page as the list nears its end.
    fun loadNextPage() = CommentCallback(this, pagination, spaceId, 1).accept(true)

    companion object {
        @JvmStatic
        fun create(spaceId: Long) = SpaceMembersListFragment().apply { arguments = bundleOf("space_id" to spaceId) }
    }
}
