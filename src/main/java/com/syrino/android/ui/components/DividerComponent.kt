/*
 * Builds blank views whose height comes from a dimension resource, turned into whole pixels when
 * the view is made. The private constructor leaves the companion factories as the only way to
 * build one: one takes any dimen resource, and the others pass space_40dp, space_20dp or
 * space_10dp.
 */
package com.syrino.android.ui.components

import android.view.View
import android.widget.LinearLayout
import com.syrino.android.R
import com.syrino.android.contexts.MBApplication
import com.syrino.android.ui.components.todo.base.BaseComponent

/** Empty space of a set height between components. */
class DividerComponent private constructor(heightRes: Int) : BaseComponent() {
    override val rootView = View(MBApplication.instance).apply {
        // MATCH_PARENT width, so the divider spans a LinearLayout parent.
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(heightRes))
    }

    companion object {
        @JvmStatic
        fun spaceDivider(heightRes: Int) = DividerComponent(heightRes)

        @JvmStatic
        fun spaceDivider40dp() = DividerComponent(R.dimen.space_40dp)

        @JvmStatic
        fun spaceDivider20dp() = DividerComponent(R.dimen.space_20dp)

        @JvmStatic
        fun spaceDivider10dp() = DividerComponent(R.dimen.space_10dp)
    }
}
