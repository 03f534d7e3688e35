package com.syrino.android.features.content.polls.views.fragments.lists

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.syrino.android.features.feed.models.PollCard
import com.syrino.android.ui.fragments.MBFragment

/** Who answered a public poll: one tab for each choice. */
class PublicAnswerersFragment : MBFragment() {
    val poll = MutableLiveData<PollCard>()

    // The tabs by choice id: their titles and lists.
    val tabs = linkedMapOf<Long, Pair<String, Fragment>>()

    fun registerTab(id: Long, title: String, fragment: Fragment) {
        tabs[id] = title to fragment
    }
}
