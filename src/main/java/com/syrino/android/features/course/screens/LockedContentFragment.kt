package com.syrino.android.features.course.screens

import androidx.core.os.bundleOf
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.features.course.data.LockedContent

/** Shown in place of a space's content that the member has not unlocked. */
class LockedContentFragment : MBFragment() {
    val space get() = requireArguments().getSerializable("space") as FlexSpace

    companion object {
        fun newInstance(space: FlexSpace) = LockedContentFragment().apply { arguments = bundleOf("space" to space) }
    }

    // The locked content, once loaded.
    lateinit var content: LockedContent
}
