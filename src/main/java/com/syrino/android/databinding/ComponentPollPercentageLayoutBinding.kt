/*
 * Inflates component_poll_percentage_layout or wraps an existing view. inflate always ends by
 * calling bind.
 */
package com.syrino.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.syrino.android.R

class ComponentPollPercentageLayoutBinding private constructor(val root: View) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ComponentPollPercentageLayoutBinding {
            // The view is inflated unattached and then added below if asked. With attachToParent
            // true, parent must not be null.
            val root = inflater.inflate(R.layout.component_poll_percentage_layout, parent, false)
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View) = ComponentPollPercentageLayoutBinding(root)
    }
}
