package com.syrino.android.features.feed.cards.prompt.profile.base

import android.view.LayoutInflater
import app.dispatch2.ActionConsumer
import android.view.View
import android.widget.FrameLayout
import com.syrino.android.features.feed.cards.prompt.profile.base.large.LargeIndividualPromptCard
import com.syrino.android.features.feed.cards.prompt.profile.base.large.complete.LargeCompletePromptView
import com.syrino.android.features.feed.cards.prompt.profile.base.small.SmallIndividualPromptCard
import com.syrino.android.features.feed.cards.prompt.profile.base.small.complete.SmallCompletePromptView
import com.syrino.android.ui.components.todo.base.BaseComponent

/** Holds one prompt card's view: the large or small form, after the model's card. */
class IndividualProfilePromptContainerComponent(val model: IndividualProfilePromptContainerModel) : BaseComponent() {
    override lateinit var rootView: View

    fun createView(inflater: LayoutInflater) {
        rootView = FrameLayout(inflater.context)
    }

    override fun renderAndPopulate() {
        val root = rootView as FrameLayout
        root.removeAllViews()
        when (val card = model.card) {
            is LargeIndividualPromptCard -> root.addView(LargeCompletePromptView(root.context).also { card.showComplete(it) })
            is SmallIndividualPromptCard -> root.addView(SmallCompletePromptView(root.context).also { it.populateFromPrompt(card) })
            else -> {}
        }
    }

    // Hears that the card's prompt changed.
    val onPromptChanged = ActionConsumer(this, 18)

    fun refresh() = renderAndPopulate()
}
