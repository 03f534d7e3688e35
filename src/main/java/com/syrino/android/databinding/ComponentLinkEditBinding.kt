/*
 * Inflates component_link_edit or wraps a given view. inflate routes through bind, so both paths
 * build the binding the same way.
 */
package com.syrino.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.syrino.android.R

/** View binding of layout/component_link_edit.xml. */
class ComponentLinkEditBinding private constructor(val root: View) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ComponentLinkEditBinding {
            val view = inflater.inflate(R.layout.component_link_edit, parent, false)
            // Attaches by hand after inflating unattached. attachToParent true with a null parent
            // throws.
            if (attachToParent) parent!!.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View) = ComponentLinkEditBinding(view)
    }
}
