package com.syrino.android.features.feed.screens

/** The feed of the member's own activity. */
class MemberFeedFragment : BaseFeedFragment() {
    companion object {
        @JvmStatic
        fun create() = MemberFeedFragment()
    }
}
