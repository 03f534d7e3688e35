/*
 * Puts one prompt card's view in a FrameLayout, choosing it by the card's runtime type. createView
 * must run first, because renderAndPopulate and promptButton both use rootView. Each render clears
 * the frame and adds a single view for the model's current card.
 */
package com.syrino.android.features.feed.cards.prompt.profile.base

import android.view.LayoutInflater
import app.dispatch2.ActionConsumer
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import app.actions4.ViewClickAction
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.feed.cards.prompt.profile.introduction.LargeIntroPromptCard
import com.syrino.android.features.feed.cards.prompt.profile.introduction.SmallIntroPromptCard
import com.syrino.android.features.feed.cards.prompt.profile.notification.LargeNotificationPromptCard
import com.syrino.android.features.feed.cards.prompt.profile.notification.SmallNotificationPromptCard
import com.syrino.android.features.feed.cards.prompt.profile.segment.LargeSegmentPromptCard
import com.syrino.android.features.feed.cards.prompt.profile.base.large.LargeIndividualPromptCard
import com.syrino.android.features.feed.cards.prompt.profile.base.large.complete.LargeCompletePromptView
import com.syrino.android.features.feed.cards.prompt.profile.base.small.SmallIndividualPromptCard
import com.syrino.android.features.feed.cards.prompt.profile.base.small.complete.SmallCompletePromptView
import com.syrino.android.ui.components.todo.base.BaseComponent

/** Holds one prompt card's view: the large or small form, after the model's card. */
class IndividualProfilePromptContainerComponent(val model: IndividualProfilePromptContainerModel) : BaseComponent() {
    /**
     * Assigned by createView. Any render before that throws.
     */
    override lateinit var rootView: View

    fun createView(inflater: LayoutInflater) {
        // Stays empty until renderAndPopulate runs.
        rootView = FrameLayout(inflater.context)
    }

    override fun renderAndPopulate() {
        val root = rootView as FrameLayout
        // Clearing first keeps repeated renders from stacking views: the frame holds at most one
        // child.
        root.removeAllViews()
        // The first matching branch wins. The two individual card forms get their complete views,
        // while the intro, notification and segment cards get a button built from a
        // ViewClickAction over the card. Any other card type, or no card at all, leaves the frame
        // empty.
        when (val card = model.card) {
            is LargeIndividualPromptCard -> root.addView(LargeCompletePromptView(root.context).also { card.showComplete(it) })
            is SmallIndividualPromptCard -> root.addView(SmallCompletePromptView(root.context).also { it.populateFromPrompt(card) })
            is LargeIntroPromptCard -> root.addView(promptButton(card, ViewClickAction(card, 3)))
            is SmallIntroPromptCard -> root.addView(promptButton(card, ViewClickAction(card, 4)))
            is LargeNotificationPromptCard -> root.addView(promptButton(card, ViewClickAction(card, 19)))
            is SmallNotificationPromptCard -> root.addView(promptButton(card, ViewClickAction(card, 20)))
            is LargeSegmentPromptCard -> root.addView(promptButton(card, ViewClickAction(card, 25)))
            else -> {}
        }
    }

    // A card's plain form: its prompt, which a tap answers.
    private fun promptButton(card: IndividualProfilePromptCard, onTap: MNAction) = Button(rootView.context).apply {
        // card.prompt reads prompts[promptIndex], so promptIndex must still lie within the card's
        // prompts.
        text = card.prompt.itemTypeText
        setOnClickListener { onTap.run() }
    }

    // Hears that the card's prompt changed.
    val onPromptChanged = ActionConsumer(this, 18)

    /**
     * Because renderAndPopulate clears the frame first, calling this after the model's card or its
     * prompt changes replaces the old view instead of adding a second one.
     */
    fun refresh() = renderAndPopulate()
}
