package com.syrino.android.ui.components

import android.widget.LinearLayout
import com.syrino.android.contexts.MBApplication

/** A horizontal row of views; the right-hand one can be swapped. */
class RowComponent {
    val rootView = LinearLayout(MBApplication.instance)
    var rightComponent: ViewComponent? = null
        private set

    fun setRightComponent(component: ViewComponent) {
        rightComponent?.let { rootView.removeView(it.wrappedView) }
        rightComponent = component
        rootView.addView(component.wrappedView)
    }
}
