/*
 * Shows a spinner for a large profile prompt card, then swaps it for an animated checked circle
 * and moves the card on. populateFromPrompt sets up the spinner and passes a callback to the
 * card's transitionAction, or posts it with a one-second delay when there is none. The callback
 * runs startTransition, which calls card.next only after the image animation ends.
 */
package com.syrino.android.features.feed.cards.prompt.profile.base.large.transition

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.databinding.LoadingButtonLayoutBinding
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.extensions.safePost
import com.syrino.android.features.feed.cards.prompt.profile.base.IndividualProfilePromptCard
import com.syrino.android.features.feed.cards.prompt.profile.base.large.LargeIndividualPromptCard
import com.syrino.android.ui.populators.ProgressButtonViewPopulator

class LargeTransitionPromptView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {
    /**
     * Inflated directly into this RelativeLayout; its root is what the populator drives.
     */
    val binding = LoadingButtonLayoutBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(IndividualProfilePromptCard.getWidthMeasureSpec(this), heightMeasureSpec)
    }

    /**
     * Lazy, so the populator wraps binding.root only after the binding exists.
     */
    private val buttonPopulator by lazy {
        ProgressButtonViewPopulator(binding.root)
    }

    fun populateFromPrompt(card: LargeIndividualPromptCard) {
        with(buttonPopulator) {
            setImageSize(R.dimen.builder_loading_transition_container_size)
            setProgressBarSize(R.dimen.builder_loading_transition_container_size)
            // Picks the spinner color by theme, using gray in one mode and mb_grey_01 in the
            // other.
            setProgressBarColorId(ifDarkLight(R.color.gray, R.color.mb_grey_01))
            showImage(false)
            showProgressBar(true)
        }


        // Wrapped as an MNAction so the card, through transitionAction, can choose when the
        // transition starts.
        val transitionCallback = MNAction {
            startTransition(card)
        }

        // Without a transition action from the card, run the transition after a short delay
        card.transitionAction?.accept(transitionCallback)
            ?: binding.root.safePost({
                transitionCallback.run()
            }, 1000)
    }

    private fun startTransition(card: LargeIndividualPromptCard) {
        buttonPopulator
            .showProgressBar(false)
            .setCheckedCircleAnimation()
            .startImageAnimation {
                // Waiting for the animation's end callback keeps the card from moving on while the
                // checked circle is still animating.
                card.next()
            }
    }

}
