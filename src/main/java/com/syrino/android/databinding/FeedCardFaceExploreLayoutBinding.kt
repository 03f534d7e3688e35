/*
 * Has no inflate: bind wraps an inflated view and looks up none of its children.
 */
package com.syrino.android.databinding

import android.view.View

/** View binding of layout/feed_card_face_explore_layout.xml. */
class FeedCardFaceExploreLayoutBinding private constructor(val root: View) {
    companion object {
        @JvmStatic
        fun bind(view: View) = FeedCardFaceExploreLayoutBinding(view)
    }
}
