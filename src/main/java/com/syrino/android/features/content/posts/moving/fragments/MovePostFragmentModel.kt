package com.syrino.android.features.content.posts.moving.fragments

/** The state of the screen that moves a post to another space: the spaces it lists. */
class MovePostFragmentModel {
    val items = mutableListOf<Any>()
}
