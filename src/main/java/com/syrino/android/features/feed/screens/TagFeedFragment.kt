package com.syrino.android.features.feed.screens

import androidx.core.os.bundleOf
import com.syrino.android.data.models.Tag
import com.syrino.android.ui.fragments.MBFragment

/** The feed of the posts under a tag (argument "tag"). */
class TagFeedFragment : MBFragment() {
    val tag get() = requireArguments().getSerializable("tag") as Tag

    companion object {
        @JvmStatic
        fun create(tag: Tag) = TagFeedFragment().apply { arguments = bundleOf("tag" to tag) }
    }
}
