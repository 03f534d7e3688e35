package com.syrino.android.features.content.posts

/** Picks content to show; go() on what it returns shows it. */
object ContentController {
    @JvmStatic
    fun selectNetworkInfo() = NetworkInfoNavigationBuilder()

    @JvmStatic
    fun selectPostId(postId: Long) = com.syrino.android.features.feed.navigation.PostNavigationBuilder(postId)

    @JvmStatic
    fun selectSpaceForAboutPopup(space: com.syrino.android.app.models.spaces.api.Space) =
        com.syrino.android.app.navigation.builders.SpaceAboutNavigationBuilder(space)
}
