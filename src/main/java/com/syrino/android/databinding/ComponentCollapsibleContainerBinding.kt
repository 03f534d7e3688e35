/*
 * Inflates the collapsible container layout and resolves its header and expanded container
 * children once, inside bind, passing them to the constructor with the root.
 */
package com.syrino.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.syrino.android.R

class ComponentCollapsibleContainerBinding private constructor(val root: View, val header: View, val expandedContainer: ViewGroup) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ComponentCollapsibleContainerBinding {
            val root = inflater.inflate(R.layout.component_collapsible_container, parent, false)
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        /**
         * Each findViewById takes its type from the constructor parameter it feeds, so the
         * expanded container lookup is typed as ViewGroup.
         */
        @JvmStatic
        fun bind(root: View) = ComponentCollapsibleContainerBinding(root, root.findViewById(R.id.header), root.findViewById(R.id.expanded_container))
    }
}
