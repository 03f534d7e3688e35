package com.syrino.android.features.invite.screens

import androidx.core.os.bundleOf
import com.syrino.android.ui.fragments.MBFragment

/** The screen from which a member invites people to the network, or to one space (argument "space_id"). */
class InviteFragment : MBFragment() {
    companion object {
        @JvmStatic
        fun createForSpace(spaceId: Long) = InviteFragment().apply { arguments = bundleOf("space_id" to spaceId) }
    }
}
