/*
 * Shows a course space's posts as a vertical list that is filled only after the network answers.
 * The view starts empty. getCourseContents then adds one numbered button per post, with a
 * coursework section right after each quiz post's button, and finally a next button built from the
 * first post. A failed request shows an error dialog instead.
 */
package com.syrino.android.features.course.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import app.callbacks.SwitchConsumer
import com.syrino.android.R
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.data.json.PostData
import com.syrino.android.features.detail.components.PostNavigationCardComponent
import com.syrino.android.features.detail.components.PostNavigationCardModel
import com.syrino.android.features.feed.components.coursework.CourseItemCard
import com.syrino.android.features.feed.components.coursework.CourseworkComposite
import com.syrino.android.features.feed.components.coursework.CourseworkCompositeModel
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.features.detail.components.PostPreviewCardComponent
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.utils.DialogUtil

/** A course post's content (argument "space"), with the card that leads to the next post. */
class CourseContentFragment : MBFragment() {
    /**
     * Reads and casts the argument on every access; requireArguments throws when the fragment was
     * not made through create.
     */
    val space get() = requireArguments().getSerializable("space") as FlexSpace
    /**
     * Lives with the fragment rather than its view, and is handed to the next card each time that
     * card is built.
     */
    val navigationCardModel = PostNavigationCardModel()

    // A card for each of the course's posts, in order; a tap opens that post.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = LinearLayout(inflater.context).apply {
        orientation = LinearLayout.VERTICAL
        // Example: three posts give buttons labelled with 1, 2 and 3 (i + 1), then one next
        // button; no posts give an empty list.
        NetworkPresenter.getCourseContents(space.id, { posts -> posts.forEachIndexed { i, post -> addView(Button(context).apply {
            text = getString(R.string.lesson_n, i + 1)
            // Each button captures its own post, so a tap passes that post and a new
            // PostPreviewCardComponent to SwitchConsumer.
            setOnClickListener { SwitchConsumer(this@CourseContentFragment, post, 10).accept(PostPreviewCardComponent()) }
        }).also { if (post.promptType == "quiz") CourseworkComposite(CourseworkCompositeModel(space.courseFeature, CourseItemCard(post.id, emptyList()), OwnableSpace.get(space.id), ""), this@CourseContentFragment).addViews(this) } }
            // The card that leads to the course's first post.
            posts.firstOrNull()?.let { addView(Button(context).apply { setText(R.string.label_next); setOnClickListener { _ -> SwitchConsumer(this@CourseContentFragment, PostCard(PostData(it.id, "").apply { promptType = it.promptType }), 9).accept(PostNavigationCardComponent(navigationCardModel)) } }) }
        }, DialogUtil::showError)
    }

    companion object {
        /**
         * Stores the space under the same "space" key the space getter reads.
         */
        @JvmStatic
        fun create(space: FlexSpace) = CourseContentFragment().apply { arguments = bundleOf("space" to space) }
    }
}
