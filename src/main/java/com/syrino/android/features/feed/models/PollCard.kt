package com.syrino.android.features.feed.models

import app.polls.CommandAction
import com.syrino.android.data.json.ChoiceData
import com.syrino.android.data.json.PostData
import java.io.Serializable

/** A poll post as the feed shows it: its choices, and whether members see who answered what. */
class PollCard(post: PostData, val choices: Choices, val areAnswersPublic: Boolean) : PostCard(post) {
    class Choices(val rawDataList: List<ChoiceData>) : Serializable {
        // The choice's text as a tab title shows it.
        fun getShortDisplayString(id: Long) = rawDataList.first { it.id == id }.value
    }

    // The poll's latest state.
    var poll = post

    companion object {
        // The backend's answer to a vote: the card shows the updated poll, then the command finishes.
        @JvmStatic
        fun handleUpdatedPost(card: PollCard, action: CommandAction, data: PostData) {
            card.poll = data
            action.run()
        }
    }
}
