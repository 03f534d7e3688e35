package com.syrino.android.features.feed.screens

import android.view.Gravity
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.chat.fragments.ChatFragmentAction
import com.syrino.android.ui.components.NavigationButtonComponent
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.headers.TitleModel

/** The feed of the member's own activity. */
class MemberFeedFragment : BaseFeedFragment() {
    companion object {
        @JvmStatic
        fun create() = MemberFeedFragment()
    }

    // The support row, with the unread support messages on its indicator.
    val supportButton by lazy { CaseSwitchFunction(this, 0)() as NavigationButtonComponent }

    // With no posts the feed says so, at its top.
    val emptySpaceAlignment = Gravity.TOP or Gravity.CENTER_HORIZONTAL

    fun onCreateEmptyFeedComponent() = TitleComponent(TitleModel(MBApplication.instance.getString(R.string.member_feed_empty)))

    // Builds the empty state again, then runs onDone.
    fun rebuildEmptyState(onDone: MNAction) = ChatFragmentAction(this, onDone, 6).run()
}
