/*
 * Inflates component_split_container or wraps an existing view as root. inflate always ends by
 * calling bind on the inflated view.
 */
package com.syrino.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.syrino.android.R

/** View binding of layout/component_split_container.xml. */
class ComponentSplitContainerBinding private constructor(val root: View) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ComponentSplitContainerBinding {
            val view = inflater.inflate(R.layout.component_split_container, parent, false)
            // The parent only supplies layout params during inflation. The container is added here
            // on request, and a null parent throws at !!.
            if (attachToParent) parent!!.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View) = ComponentSplitContainerBinding(view)
    }
}
