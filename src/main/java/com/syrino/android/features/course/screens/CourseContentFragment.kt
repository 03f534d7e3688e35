package com.syrino.android.features.course.screens

import androidx.core.os.bundleOf
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.features.detail.components.PostNavigationCardModel
import com.syrino.android.ui.fragments.MBFragment

/** A course post's content (argument "space"), with the card that leads to the next post. */
class CourseContentFragment : MBFragment() {
    val space get() = requireArguments().getSerializable("space") as FlexSpace
    val navigationCardModel = PostNavigationCardModel()

    companion object {
        @JvmStatic
        fun create(space: FlexSpace) = CourseContentFragment().apply { arguments = bundleOf("space" to space) }
    }
}
