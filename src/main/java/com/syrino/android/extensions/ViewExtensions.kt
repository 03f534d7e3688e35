package com.syrino.android.extensions

import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import com.syrino.android.contexts.MBApplication

fun View.visible(visible: Boolean = true) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

val ViewGroup.inflater: LayoutInflater get() = LayoutInflater.from(context)

val View.layoutInflater: LayoutInflater get() = LayoutInflater.from(context)

fun View.gone() {
    visibility = View.GONE
}

// Shows the view and runs action to fill it, or hides it.
fun View.toggleVisibilityWithAction(show: Boolean, action: () -> Unit) {
    visible(show)
    if (show) action()
}

// Runs action after delayMillis, unless the view has left the window by then.
fun View.safePost(action: () -> Unit, delayMillis: Long) {
    postDelayed({ if (isAttachedToWindow) action() }, delayMillis)
}

// dark in night mode, else light.
fun <T> ifDarkLight(dark: T, light: T): T {
    val night = MBApplication.instance.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    return if (night == Configuration.UI_MODE_NIGHT_YES) dark else light
}

// ifTrue when condition holds, else ifFalse.
fun <T> iff(condition: Boolean, ifTrue: T, ifFalse: T) = if (condition) ifTrue else ifFalse

// Sets the view's height to the dimen resource.
fun View.updateDimensionsRes(heightRes: Int?) {
    val params = layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    params.height = resources.getDimensionPixelSize(heightRes ?: return)
    layoutParams = params
}

// Shows or hides the view through a constraint set, applied with its other constraints.
fun View.toggleShowGone(show: Boolean, constraintSet: ConstraintSet) {
    constraintSet.setVisibility(id, if (show) View.VISIBLE else View.GONE)
}

// Sets the top and bottom padding from dimension resources.
fun View.alterPaddingRes(top: Int, bottom: Int) =
    setPadding(paddingLeft, resources.getDimensionPixelSize(top), paddingRight, resources.getDimensionPixelSize(bottom))

// Sets the view's height in pixels.
fun View.setLayoutParamsHeight(height: Int) {
    val params = layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
    params.height = height
    layoutParams = params
}
