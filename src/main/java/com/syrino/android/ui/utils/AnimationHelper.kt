package com.syrino.android.ui.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import com.syrino.android.app.callbacks.MNAction

object AnimationHelper {
    // Shows view by growing it from no height to its own; onExpanded runs at the end.
    @JvmStatic
    fun expandView(view: View, onExpanded: MNAction?) {
        view.measure(View.MeasureSpec.makeMeasureSpec((view.parent as View).width, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        val height = view.measuredHeight
        view.layoutParams.height = 0
        view.visibility = View.VISIBLE
        ValueAnimator.ofInt(0, height).apply {
            addUpdateListener { view.layoutParams.height = it.animatedValue as Int; view.requestLayout() }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    onExpanded?.run()
                }
            })
            start()
        }
    }

    // A sunk view lies flat on the screen; otherwise it stands out with its shadow.
    @JvmStatic
    fun applySunkEdge(view: View, sunk: Boolean) {
        view.elevation = if (sunk) 0f else 8f
    }

    // Makes view clear, ready to fade in.
    @JvmStatic
    fun fadeInSetup(view: View) {
        view.alpha = 0f
    }

    @JvmStatic
    fun fadeIn(view: View) {
        view.animate().alpha(1f)
    }

    @JvmStatic
    fun fadeOut(view: View) {
        view.animate().alpha(0f)
    }
}
