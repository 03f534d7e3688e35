package com.syrino.android.features.feed.cards.prompt.profile.base.large

import android.content.Context
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.commands.NavigateToProfile
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.data.models.shared.Avatar
import com.syrino.android.features.feed.cards.prompt.profile.base.IndividualProfilePrompt
import com.syrino.android.features.feed.cards.prompt.profile.base.IndividualProfilePromptCard
import com.syrino.android.features.feed.cards.prompt.profile.base.large.complete.LargeCompletePromptView
import com.syrino.android.features.feed.cards.prompt.profile.base.large.transition.LargeTransitionPromptView
import com.syrino.android.features.webui.WebUiNavigator
import com.syrino.android.features.webui.WebUiPage
import com.syrino.android.ui.components.AvatarBarDataSource
import com.syrino.android.utils.sendNavigationCommand

/** The large form of the profile prompt card. */
class LargeIndividualPromptCard(prompts: List<IndividualProfilePrompt>) : IndividualProfilePromptCard(prompts) {
    // The complete state's view, while the card shows it.
    private var completeView: LargeCompletePromptView? = null

    val completeTitle get() = MNString.fromStringRes(R.string.complete_suffix, "<b>${prompt.itemTypeText}</b>")
    var completeSubtitle = ""
    // Members to suggest once the prompt is complete, or an action offered instead.
    var completeSuggestedMembersModel: AvatarBarDataSource? = null
    var completeSecondaryAction: ActionWithTitle? = null

    // Shows the complete state in view.
    fun showComplete(view: LargeCompletePromptView) {
        completeView = view
        view.populateFromPrompt(this)
    }

    fun showCompleteSubtitle() {
        completeView!!.binding.builderCompleteSecondaryTextView.text = completeSubtitle
    }

    fun showSecondaryAction() {
        completeView!!.binding.secondaryButton.setActionWithTitle(completeSecondaryAction!!)
    }

    // The network's members page.
    fun handleExploreNetworkClick() = WebUiPage(WebUiNavigator.inNetwork().path + "/members").show()

    fun handleAvatarClick(avatar: Avatar) = sendNavigationCommand(NavigateToProfile(avatar.id))

    // The view of the card while it moves on to its next prompt.
    fun createTransitionView(context: Context) = LargeTransitionPromptView(context).apply { populateFromPrompt(this@LargeIndividualPromptCard) }

    fun clearTransitionState() {
        isTransitionState = false
    }
}
