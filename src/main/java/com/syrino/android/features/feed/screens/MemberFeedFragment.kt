package com.syrino.android.features.feed.screens

import com.syrino.android.ui.components.NavigationButtonComponent

/** The feed of the member's own activity. */
class MemberFeedFragment : BaseFeedFragment() {
    companion object {
        @JvmStatic
        fun create() = MemberFeedFragment()
    }

    // The support row, with the unread support messages on its indicator.
    val supportButton by lazy { CaseSwitchFunction(this, 0)() as NavigationButtonComponent }
}
