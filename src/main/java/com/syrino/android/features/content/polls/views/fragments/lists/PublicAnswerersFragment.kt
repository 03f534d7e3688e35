package com.syrino.android.features.content.polls.views.fragments.lists

import androidx.core.os.bundleOf
import com.syrino.android.features.feed.models.PollCard
import com.syrino.android.ui.fragments.MBFragment

/** The members who gave one of a poll's answers; "choice_index" is the answer's place in the poll's choices. */
class PublicAnswerersFragment : MBFragment() {
    companion object {
        @JvmStatic
        fun create(card: PollCard, choiceIndex: Int) = PublicAnswerersFragment().apply { arguments = bundleOf("card" to card, "choice_index" to choiceIndex) }
    }
}
