package com.syrino.android.features.flexspaces.fragments

import androidx.core.os.bundleOf
import com.syrino.android.ui.fragments.MBFragment

/** A space's own screen (argument "space_id"). */
class FlexSpaceFragment : MBFragment() {
    val spaceId get() = requireArguments().getLong("space_id")

    companion object {
        @JvmStatic
        fun create(spaceId: Long) = FlexSpaceFragment().apply { arguments = bundleOf("space_id" to spaceId) }
    }
}
