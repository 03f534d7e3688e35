/*
 * Inflates the face explorer card's layout once, when the component is built. Its binding is
 * fetched lazily from a CaseSwitchFunction made with this component.
 */
package com.syrino.android.features.feed.cards.prompt.faceexplorer

import android.view.View
import com.syrino.android.R
import com.syrino.android.contexts.MBApplication
import com.syrino.android.databinding.FeedCardFaceExploreLayoutBinding
import com.syrino.android.features.feed.screens.CaseSwitchFunction

/** The feed card that explores the network's faces. */
class FaceExplorerComponent {
    /**
     * Application context and no parent: the view is detached until someone adds it.
     */
    val rootView: View = View.inflate(MBApplication.instance, R.layout.feed_card_face_explore_layout, null)
    /**
     * Evaluated once, on first access. It throws if the result is not a
     * FeedCardFaceExploreLayoutBinding.
     */
    val binding by lazy { CaseSwitchFunction(this, 11)() as FeedCardFaceExploreLayoutBinding }
}
