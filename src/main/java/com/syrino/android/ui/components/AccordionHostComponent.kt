/*
 * Hosts its children in a vertical container that starts gone; renderAndPopulate rebuilds that
 * container from the children list, and expand hands the component to a deferred action.
 */
package com.syrino.android.ui.components

import accordion.ExpandCallback
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import app.deeplink.DeferredAction
import com.syrino.android.extensions.gone
import com.syrino.android.ui.components.todo.base.BaseComponent

/** A header whose children open below it; expandMode 1 and 3 open with an animation. */
class AccordionHostComponent(context: Context, val expandMode: Int, val children: List<BaseComponent>) : BaseComponent() {
    var isExpanded = false
    val childContainer = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; gone() }
    override val rootView: View = LinearLayout(context).apply { addView(childContainer) }

    override fun renderAndPopulate() {
        // Emptied first, so a second render does not add each child again; addView throws for a
        // view that still has a parent.
        childContainer.removeAllViews()
        children.forEach { childContainer.addView(it.rootView) }
    }

    fun expand() = DeferredAction(this, ExpandCallback(this), 10).run()
}
