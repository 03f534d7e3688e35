/*
 * Shows the finished state of a large profile prompt card: a title, an optional subtitle, and then
 * either suggested members, an explore-network button or an animated checked circle, plus optional
 * secondary and next buttons. populateFromPrompt reads everything from a LargeIndividualPromptCard
 * and sends clicks back to it, such as avatar taps, explore clicks and next. The avatar bar and
 * the button populator belong to the view and are reused on every populate call. The three image
 * slots are passed to ViewHelper.removeViews before a branch shows one of them.
 */
package com.syrino.android.features.feed.cards.prompt.profile.base.large.complete

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.syrino.android.R
import com.syrino.android.data.constants.LegacyButtonStyle
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.databinding.ProfilePromptViewLargeCompleteBinding
import com.syrino.android.extensions.toggleVisibilityWithAction
import com.syrino.android.extensions.visible
import com.syrino.android.features.feed.screens.CaseSwitchFunction
import com.syrino.android.features.feed.cards.prompt.profile.base.IndividualProfilePromptCard
import com.syrino.android.features.feed.cards.prompt.profile.base.large.LargeIndividualPromptCard
import com.syrino.android.ui.components.AvatarBarComponent
import com.syrino.android.ui.components.AvatarBarModel
import com.syrino.android.ui.populators.ProgressButtonViewPopulator
import com.syrino.android.ui.utils.ViewHelper

class LargeCompletePromptView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Inflated with attachToParent true, so the layout root becomes a child of this FrameLayout.
     */
    val binding = ProfilePromptViewLargeCompleteBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Built lazily, so it is created only when the secondary-action branch first runs.
     */
    private val buttonPopulator by lazy {
        CaseSwitchFunction(this, 28)() as ProgressButtonViewPopulator
    }

    /**
     * One avatar bar per view; repeated populate calls reuse it and replace its data source.
     */
    val avatarBar = AvatarBarComponent(AvatarBarModel())

    /**
     * Ignores the width the parent offers and uses the spec from IndividualProfilePromptCard
     * instead; height still comes from the parent.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(IndividualProfilePromptCard.getWidthMeasureSpec(this), heightMeasureSpec)
    }

    fun populateFromPrompt(card: LargeIndividualPromptCard) {
        //TextViews
        binding.builderCompletePrimaryTextView.setTextAsHtml(card.completeTitle.get(context))

        // The card's showCompleteSubtitle is passed along with the non-blank check, so a blank
        // subtitle leaves that text view to the not-visible case.
        binding.builderCompleteSecondaryTextView.toggleVisibilityWithAction(
            card.completeSubtitle.isNotBlank(),
            { card.showCompleteSubtitle() }
        )

        //Image + Next
        binding.run {
            ViewHelper.removeViews(
                builderCompleteImageView.root, suggestedMembers.root, primaryButton
            )

            // Order matters: suggested members win over the secondary action. If both are null,
            // neither branch runs and none of the slots is shown again.
            when {
                card.completeSuggestedMembersModel != null -> {
                    val data = card.completeSuggestedMembersModel

                    // With no members in the source, a fill-style explore button replaces the
                    // avatar bar.
                    if (data!!.isSourceEmpty) {
                        primaryButton.run {
                            visible()
                            setButtonFromStyle(LegacyButtonStyle.FILL_NETWORK)
                            setActionWithTitle(
                                ActionWithTitle(R.string.explore_network) {
                                    card.handleExploreNetworkClick()
                                }
                            )
                        }
                    } else {
                        suggestedMembers.root.run {
                            visible()
                            with(avatarBar) {
                                // this@run is suggestedMembers.root, because the innermost run is
                                // the one the label picks.
                                attachRootView(this@run)
                                model.setDataSource(data)
                                model.showSideScrollArrows = true
                                model.onAvatarClickListener = {
                                    card.handleAvatarClick(it)
                                }

                                // Runs only after the data source, arrows and click listener are
                                // set on the model.
                                renderAndPopulate()
                            }

                        }
                    }
                }
                card.completeSecondaryAction != null -> {
                    // Each setter returns the populator, so visible() applies at the end of the
                    // chain.
                    buttonPopulator
                        .setImageSize(R.dimen.builder_loading_transition_container_size)
                        .showProgressBar(false)
                        .setCheckedCircleAnimation()
                        .visible()
                }
            }

            // Uses the same null check as the branch above, but it also runs when suggested
            // members take the image slot.
            secondaryButton.toggleVisibilityWithAction(
                card.completeSecondaryAction != null,
                { card.showSecondaryAction() }
            )

            // Set on every populate call, replacing any earlier listener with one bound to the
            // current card.
            nextButton.setOnClickListener {
                card.next()
            }
        }
    }
}
