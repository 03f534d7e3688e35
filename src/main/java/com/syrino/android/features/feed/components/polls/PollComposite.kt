package com.syrino.android.features.feed.components.polls

import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.callbacks.CallbackDispatcher2
import app.callbacks.SwitchConsumer
import app.polls.CommandAction
import com.syrino.android.R
import com.syrino.android.ui.components.LegacyTextModel
import app.actions.DispatchAction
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
    // View more (opens the poll), then a button a choice of the poll; a tap goes to onChoice.
    fun choiceButtons(onChoice: (ChoiceData) -> Unit) = LinearLayout(MBApplication.instance).apply {
        addView(TextView(context).apply { setText(R.string.view_more); setOnClickListener { CallbackDispatcher2(model.cardModel, 8).accept(LegacyTextModel()) } })
        for (choice in model.cardModel.choices.rawDataList) addView(Button(context).apply { text = choice.value; setOnClickListener { onChoice(choice) } })
    }

    fun onVoteSubmitted(body: ChoiceBodyData) {
        model.isBusy = true
        val postId = model.cardModel.postId
        NetworkPresenter.votePoll(postId, body, SwitchConsumer(model.cardModel, CommandAction {
            User.current().answeredPollIds += postId
            DispatchAction(this, 5).run()
        }, 15), {
            model.markIdle()
            DialogUtil.showError(it)
        })
    }
}
