package com.syrino.android.features.feed.screens

/** The post screen's state. */
class PostPresenter {
    val model = PostModel()
}
