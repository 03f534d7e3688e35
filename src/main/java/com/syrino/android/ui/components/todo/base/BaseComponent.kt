package com.syrino.android.ui.components.todo.base

import android.view.View
import android.widget.LinearLayout
import com.syrino.android.R

/** A piece of screen built from a model, shown through its root view. */
abstract class BaseComponent {
    abstract val rootView: View

    // Draws the component's model into its view; a component with no model keeps its view as it is.
    open fun renderAndPopulate() {}

    // The root view's margins in the screen's body.
    private val margins: LinearLayout.LayoutParams
        get() = rootView.layoutParams as? LinearLayout.LayoutParams
            ?: LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT).also { rootView.layoutParams = it }

    fun withTopMarginRes(res: Int) = apply { margins.topMargin = rootView.resources.getDimensionPixelSize(res) }

    fun withBottomMarginRes(res: Int) = apply { margins.bottomMargin = rootView.resources.getDimensionPixelSize(res) }

    fun withDefaultHorizontalMargins() = apply {
        val side = rootView.resources.getDimensionPixelSize(R.dimen.default_horizontal_margin)
        margins.leftMargin = side
        margins.rightMargin = side
    }

    fun withTopMargin(px: Int) = apply { margins.topMargin = px }

    fun withBottomMargin(px: Int) = apply { margins.bottomMargin = px }

    // Where the root view's left edge, and its middle, are on the screen.
    val xOnScreen: Int
        get() = IntArray(2).also { rootView.getLocationOnScreen(it) }[0]
    val xCenterOnScreen: Int
        get() = xOnScreen + rootView.width / 2
}
