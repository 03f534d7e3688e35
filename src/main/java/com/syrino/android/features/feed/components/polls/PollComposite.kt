package com.syrino.android.features.feed.components.polls

import android.widget.Button
import android.widget.LinearLayout
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.ChoiceData
import com.syrino.android.data.models.User
import com.syrino.android.features.content.polls.models.json.body.ChoiceBodyData
import com.syrino.android.ui.utils.DialogUtil

/** The poll section of a post card. */
open class PollComposite(val pollComponent: PollComponent) {
    val model get() = pollComponent.model

    // Sends the member's vote; the poll is busy until the answer comes, and then counts as answered.
    // A button a choice of the poll; a tap goes to onChoice.
    fun choiceButtons(onChoice: (ChoiceData) -> Unit) = LinearLayout(MBApplication.instance).apply {
        for (choice in model.cardModel.choices.rawDataList) addView(Button(context).apply { text = choice.value; setOnClickListener { onChoice(choice) } })
    }

    fun onVoteSubmitted(body: ChoiceBodyData) {
        model.isBusy = true
        val postId = model.cardModel.postId
        NetworkPresenter.votePoll(postId, body, {
            User.current().answeredPollIds += postId
            model.markIdle()
        }, {
            model.markIdle()
            DialogUtil.showError(it)
        })
    }
}
