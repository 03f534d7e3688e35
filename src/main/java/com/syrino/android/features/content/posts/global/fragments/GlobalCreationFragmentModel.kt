package com.syrino.android.features.content.posts.global.fragments

import app.dispatch4.SwitchedLambda

/** The state of the global post creation screen: whether the member is picking a space. */
class GlobalCreationFragmentModel {
    var selectingSpace = false

    val startSelectingSpace = SwitchedLambda(this, 26)
}
