package com.syrino.android.features.about.screens

import androidx.core.os.bundleOf
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.ui.fragments.MBFragment

/** The About screen of a space (argument "space"). */
class AboutFlexSpaceFragment : MBFragment() {
    val space get() = requireArguments().getSerializable("space") as FlexSpace

    companion object {
        @JvmStatic
        fun create(space: FlexSpace) = AboutFlexSpaceFragment().apply { arguments = bundleOf("space" to space) }
    }
}
