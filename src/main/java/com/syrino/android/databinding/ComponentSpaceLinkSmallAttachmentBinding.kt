/*
 * Inflates component_space_link_small_attachment or wraps a given view. inflate finishes by
 * passing the inflated view to bind.
 */
package com.syrino.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.syrino.android.R

class ComponentSpaceLinkSmallAttachmentBinding private constructor(val root: View) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ComponentSpaceLinkSmallAttachmentBinding {
            val root = inflater.inflate(R.layout.component_space_link_small_attachment, parent, false)
            // LayoutInflater would return the parent if told to attach, so attaching is done here
            // instead. A null parent throws.
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View) = ComponentSpaceLinkSmallAttachmentBinding(root)
    }
}
