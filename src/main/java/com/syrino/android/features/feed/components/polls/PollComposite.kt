package com.syrino.android.features.feed.components.polls

import app.actions.DispatchAction
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.models.User
import com.syrino.android.features.content.polls.models.json.body.ChoiceBodyData
import com.syrino.android.ui.utils.DialogUtil

/** The poll section of a post card. */
open class PollComposite(val pollComponent: PollComponent) {
    val model get() = pollComponent.model

    // Sends the member's vote; the poll is busy until the answer comes, and then counts as answered.
    fun onVoteSubmitted(body: ChoiceBodyData) {
        model.isBusy = true
        val postId = model.cardModel.postId
        NetworkPresenter.votePoll(postId, body, {
            User.current().answeredPollIds += postId
            DispatchAction(this, 5).run()
        }, {
            model.markIdle()
            DialogUtil.showError(it)
        })
    }
}
