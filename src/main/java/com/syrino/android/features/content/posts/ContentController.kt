package com.syrino.android.features.content.posts

/** Picks content to show; go() on what it returns shows it. */
object ContentController {
    @JvmStatic
    fun selectNetworkInfo() = NetworkInfoNavigationBuilder()
}
