package com.syrino.android.features.flexspaces.screens

import androidx.core.os.bundleOf
import com.syrino.android.ui.fragments.MBFragment

/** A space's screen. */
class FlexSpaceFragment : MBFragment() {
    val spaceId get() = requireArguments().getLong("space_id")

    companion object {
        fun create(spaceId: Long) = FlexSpaceFragment().apply { arguments = bundleOf("space_id" to spaceId) }
    }
}
