/*
 * Stacks child components vertically in a LinearLayout root; addChild appends each child's root
 * view in call order.
 */
package com.syrino.android.ui.components

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.syrino.android.ui.components.todo.base.BaseComponent

/** A column of components, each added below the last. */
open class ChildrenHostComponent(context: Context) : BaseComponent() {
    override val rootView: View = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    /**
     * rootView is typed as View, hence the cast; a child whose view already has a parent makes
     * addView throw.
     */
    fun addChild(child: BaseComponent) = (rootView as LinearLayout).addView(child.rootView)
}
