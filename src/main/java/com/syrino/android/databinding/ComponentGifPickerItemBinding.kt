/*
 * Inflates a GIF picker item and exposes its FrameLayout root, the GIF image and the loading-error
 * icon, all resolved inside bind.
 */
package com.syrino.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.syrino.android.R

/**
 * Both child views are ImageViews, found by id under the root at bind time.
 */
class ComponentGifPickerItemBinding private constructor(
    val root: FrameLayout,
    val gifImageView: ImageView,
    val errorLoadingIcon: ImageView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ComponentGifPickerItemBinding {
            val root = inflater.inflate(R.layout.component_gif_picker_item, parent, false)
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        /**
         * The cast of root to FrameLayout runs before the lookups and throws ClassCastException if
         * the root is another type.
         */
        @JvmStatic
        fun bind(root: View) = ComponentGifPickerItemBinding(
            root as FrameLayout,
            root.findViewById(R.id.gifImageView),
            root.findViewById(R.id.errorLoadingIcon),
        )
    }
}
