package com.syrino.android.features.invite.screens

import androidx.core.os.bundleOf
import com.syrino.android.ui.fragments.MBFragment

/** A referral level's details for one space. */
class LevelDetailFragment : MBFragment() {
    val spaceId = lazy { requireArguments().getLong("space_id") }

    companion object {
        fun create(spaceId: Long) = LevelDetailFragment().apply { arguments = bundleOf("space_id" to spaceId) }

        fun create(levelId: Long, spaceId: Long) = create(spaceId).apply { requireArguments().putLong("level_id", levelId) }
    }
}
