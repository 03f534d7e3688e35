/*
 * Builds a binding for component_mini_event_card, either by inflating it or by wrapping a given
 * view. Both paths end in bind.
 */
package com.syrino.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.syrino.android.R

/** View binding of layout/component_mini_event_card.xml. */
class ComponentMiniEventCardBinding private constructor(val root: View) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ComponentMiniEventCardBinding {
            val view = inflater.inflate(R.layout.component_mini_event_card, parent, false)
            // The view is inflated unattached with parent only for layout params. It is then added
            // here, and a null parent throws.
            if (attachToParent) parent!!.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View) = ComponentMiniEventCardBinding(view)
    }
}
