package com.syrino.android.features.feed.screens

import com.syrino.android.ui.fragments.MBFragment

/** The screen for writing a new post. */
class PostFragment : MBFragment() {
    companion object {
        @JvmStatic
        fun create() = PostFragment()
    }
}
