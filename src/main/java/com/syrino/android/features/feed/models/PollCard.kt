package com.syrino.android.features.feed.models

import app.polls.CommandAction
import com.syrino.android.data.json.PostData

/** A post that is a poll; [poll] is its latest state. */
class PollCard(post: PostData) : PostCard(post) {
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
