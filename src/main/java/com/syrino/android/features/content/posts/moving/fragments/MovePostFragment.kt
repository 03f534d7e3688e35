package com.syrino.android.features.content.posts.moving.fragments

import androidx.core.os.bundleOf
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.ui.fragments.MBFragment

/** Moves a post to another space. */
class MovePostFragment : MBFragment() {
    val card get() = requireArguments().getSerializable("card") as PostCard
    private val model = MovePostFragmentModel()

    fun getModel() = model

    companion object {
        fun createForPost(card: PostCard) = MovePostFragment().apply { arguments = bundleOf("card" to card) }
    }
}
