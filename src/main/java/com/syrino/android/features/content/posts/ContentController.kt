/*
 * Maps what should be shown (network info, a post card, a post id, or a network or space) to a
 * navigation builder; nothing shows until the caller runs go() on it. Cards and bare post ids
 * share PostNavigationBuilder, and the id form passes no card.
 */
package com.syrino.android.features.content.posts

import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.features.feed.navigation.PostNavigationBuilder
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.Space
import com.syrino.android.app.navigation.builders.SpaceAboutNavigationBuilder

/** Picks content to show; go() on what it returns shows it. */
object ContentController {
    @JvmStatic
    fun selectNetworkInfo() = NetworkInfoNavigationBuilder()

    @JvmStatic
    fun selectCard(card: PostCard) = PostNavigationBuilder(card.postId, card)

    @JvmStatic
    fun selectSpaceForAboutPopup(network: Network) = SpaceAboutPopupNavigationBuilder(network)

    @JvmStatic
    fun selectPostId(postId: Long) = PostNavigationBuilder(postId, null)

    @JvmStatic
    fun selectSpaceForAboutPopup(space: Space) =
        SpaceAboutNavigationBuilder(space)
}
