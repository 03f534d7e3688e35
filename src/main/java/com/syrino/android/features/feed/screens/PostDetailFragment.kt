package com.syrino.android.features.feed.screens

import androidx.core.os.bundleOf
import com.syrino.android.data.json.PostData
import com.syrino.android.ui.fragments.MBFragment

/** A post's detail screen, with its comments. */
class PostDetailFragment : MBFragment() {
    fun currentPost() = requireArguments().getSerializable("post") as PostData

    companion object {
        @JvmStatic
        fun create(post: PostData) = PostDetailFragment().apply { arguments = bundleOf("post" to post) }
    }
}
