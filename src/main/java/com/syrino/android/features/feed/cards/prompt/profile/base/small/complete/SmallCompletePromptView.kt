/*
 * Shows the completed or loading state of a small profile prompt card. populateFromPrompt first
 * applies a shared populator setup, then branches on isTransitionState. In the transition state it
 * shows a spinner and a loading label, and it advances the card through transitionAction or a
 * one-second post. Otherwise it plays the checked-circle animation and shows a completion label
 * that advances the card on click. The next-prompt view is hidden in both cases.
 */
package com.syrino.android.features.feed.cards.prompt.profile.base.small.complete

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.databinding.ProfilePromptViewSmallCompleteBinding
import com.syrino.android.extensions.gone
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.extensions.safePost
import com.syrino.android.features.feed.cards.prompt.profile.base.IndividualProfilePromptCard
import com.syrino.android.features.feed.cards.prompt.profile.base.small.SmallIndividualPromptCard
import com.syrino.android.ui.populators.ProgressButtonViewPopulator

class SmallCompletePromptView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    val binding = ProfilePromptViewSmallCompleteBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Width comes from the shared card measure spec, not from the parent.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(IndividualProfilePromptCard.getWidthMeasureSpec(this), heightMeasureSpec)
    }
    private val buttonPopulator by lazy {
        ProgressButtonViewPopulator(binding.root)
    }

    fun populateFromPrompt(card: SmallIndividualPromptCard) {
        // Base setup on every call with the spinner hidden; only the transition branch turns it
        // back on.
        with(buttonPopulator) {
            setImageSize(R.dimen.builder_small_toolbar_button_height)
                .showProgressBar(false)
                .setProgressBarSize(R.dimen.builder_loading_transition_container_size_small)
                .setProgressBarColorId(
                    ifDarkLight(R.color.builder_action_button_grey_normal, R.color.mb_grey_01)
                )
        }

        when {
            card.isTransitionState -> {
                // Overrides the hidden spinner from the base setup above.
                buttonPopulator.showProgressBar(true)

                // The empty click action makes the loading label do nothing when tapped.
                binding.smallBuilderCompleteTextView.setActionWithTitle(
                    ActionWithTitle(R.string.loading_title) {}
                )

                binding.smallBuilderNextPrompt.gone()

                // Unlike the large transition view, this calls card.next directly, with no
                // checked-circle animation first.
                val transitionCallback = MNAction {
                    card.next()
                }

                // Without a transition action from the card, run the transition after a short delay
                card.transitionAction?.accept(transitionCallback)
                    ?: binding.root.safePost({
                        transitionCallback.run()
                    }, 1000)
            }
            else -> {
                // After the animation ends, the circle is set to its completed state through
                // showCompletedCheckedCircle.
                buttonPopulator.setCheckedCircleAnimation()
                    .startImageAnimation {
                        showCompletedCheckedCircle()
                    }

                // The label fills complete_suffix with the prompt's itemTypeText, and tapping it
                // advances the card.
                binding.smallBuilderCompleteTextView.setActionWithTitle(
                    ActionWithTitle(
                        MNString.fromStringRes(
                            R.string.complete_suffix,
                            card.prompt.itemTypeText
                        )
                    ) {
                        card.next()
                    }
                )

                binding.smallBuilderNextPrompt.gone()
            }
        }
    }

    /**
     * Public, so code outside the view can also set the finished circle without playing the
     * animation.
     */
    fun showCompletedCheckedCircle() {
        buttonPopulator.setCompletedCheckedCircle()
    }
}
