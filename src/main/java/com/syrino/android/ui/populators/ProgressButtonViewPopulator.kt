/*
 * Configures a loading button's image and spinner inside root through chained setters that each
 * return the populator. A check circle is shown in one of two ways: setCheckedCircleAnimation
 * makes it transparent and startImageAnimation then fades it in, or setCompletedCheckedCircle
 * shows it at once.
 */
package com.syrino.android.ui.populators

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import com.syrino.android.R

/** Fills a loading button layout (its image and spinner) inside root. */
class ProgressButtonViewPopulator(private val root: View) {
    /**
     * Both views are looked up once at construction, so root must already contain both ids.
     */
    private val image = root.findViewById<ImageView>(R.id.loading_button_image)
    private val progressBar = root.findViewById<ProgressBar>(R.id.loading_button_progress_bar)

    private fun View.setSize(@DimenRes id: Int) {
        val size = resources.getDimensionPixelSize(id)
        // Setting layoutParams again makes the view lay out with the new square size; the view
        // must already have layout params.
        layoutParams = layoutParams.apply { width = size; height = size }
    }

    fun setImageSize(@DimenRes id: Int) = apply { image.setSize(id) }

    fun setProgressBarSize(@DimenRes id: Int) = apply { progressBar.setSize(id) }

    fun setProgressBarColorId(@ColorRes id: Int) = apply {
        // Tints the indeterminate spinner with the colour resource, resolved against the bar's
        // context.
        progressBar.indeterminateTintList = ColorStateList.valueOf(ContextCompat.getColor(progressBar.context, id))
    }

    fun showImage(show: Boolean) = apply { image.visibility = if (show) View.VISIBLE else View.GONE }

    fun showProgressBar(show: Boolean) = apply { progressBar.visibility = if (show) View.VISIBLE else View.GONE }

    // Shows the whole loading button.
    fun visible() = apply { root.visibility = View.VISIBLE }

    // The check circle, ready for startImageAnimation to draw it in.
    fun setCheckedCircleAnimation() = apply {
        image.setImageResource(R.drawable.checked_circle_animation)
        image.alpha = 0f
        showImage(true)
    }

    // Fades the image in; onEnd runs when it is fully drawn.
    fun startImageAnimation(onEnd: () -> Unit) {
        // Animates alpha from its current value, 0 after setCheckedCircleAnimation, to 1 over
        // 400ms; onEnd runs when the animation ends, including when it is cancelled.
        ObjectAnimator.ofFloat(image, View.ALPHA, 1f).apply {
            duration = 400
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) = onEnd()
            })
            start()
        }
    }

    fun setCompletedCheckedCircle() = apply {
        image.setImageResource(R.drawable.checked_circle_completed)
        image.alpha = 1f
        showImage(true)
    }
}
