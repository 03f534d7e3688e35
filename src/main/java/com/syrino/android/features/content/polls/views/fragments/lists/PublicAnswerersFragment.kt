package com.syrino.android.features.content.polls.views.fragments.lists

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.syrino.android.features.feed.models.PollCard
import com.syrino.android.ui.fragments.MBFragment

/** The members who gave one of a poll's answers; "choice_index" is the answer's place in the poll's choices. */
class PublicAnswerersFragment : MBFragment() {
    companion object {
        @JvmStatic
        fun create(card: PollCard, choiceIndex: Int) = PublicAnswerersFragment().apply { arguments = bundleOf("card" to card, "choice_index" to choiceIndex) }
    }

    // The poll the page shows.
    val poll by lazy { MutableLiveData(requireArguments().getSerializable("card") as PollCard) }

    // The tabs by choice id: their titles and lists.
    val tabs = linkedMapOf<Long, Pair<String, Fragment>>()

    fun registerTab(id: Long, title: String, fragment: Fragment) {
        tabs[id] = title to fragment
    }
}
