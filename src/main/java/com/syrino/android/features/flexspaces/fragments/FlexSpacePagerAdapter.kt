package com.syrino.android.features.flexspaces.fragments

import com.syrino.android.app.callbacks.MNConsumer

/** The pages of a space's tabs; a page that wants to hear its tab tapped again sets onReselected. */
class FlexSpacePagerAdapter {
    var onReselected: MNConsumer<Int>? = null

    fun onPageReselected(position: Int) {
        onReselected?.accept(position)
    }
}
