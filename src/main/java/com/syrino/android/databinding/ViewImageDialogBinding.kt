/*
 * Inflates or wraps view_image_dialog and exposes its image and its spinner, found by id; inflate
 * takes layout params from the parent and adds the view only when asked.
 */
package com.syrino.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import com.syrino.android.R

class ViewImageDialogBinding private constructor(val root: View) {
    /**
     * Both lookups run once, in the constructor that bind calls, so later reads return the views
     * found then.
     */
    val image: ImageView = root.findViewById(R.id.image)
    val spinner: ProgressBar = root.findViewById(R.id.spinner)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewImageDialogBinding {
            val root = inflater.inflate(R.layout.view_image_dialog, parent, false)
            // Attaching with a null parent throws.
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View) = ViewImageDialogBinding(root)
    }
}
