/*
 * Wraps loading_button_layout, whose root must be a FrameLayout; inflate and bind both end in that
 * cast, which throws ClassCastException otherwise.
 */
package com.syrino.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.syrino.android.R

/** View binding of layout/loading_button_layout.xml. */
class LoadingButtonLayoutBinding private constructor(val root: FrameLayout) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LoadingButtonLayoutBinding {
            val view = inflater.inflate(R.layout.loading_button_layout, parent, false)
            // A true attachToParent with a null parent throws.
            if (attachToParent) parent!!.addView(view)
            return bind(view)
        }

        /**
         * The profile prompt bindings call this on nested views, so those views must be
         * FrameLayouts too.
         */
        @JvmStatic
        fun bind(view: View) = LoadingButtonLayoutBinding(view as FrameLayout)
    }
}
