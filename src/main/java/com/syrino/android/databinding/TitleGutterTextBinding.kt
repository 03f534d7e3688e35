/*
 * Wraps the title_gutter_text root without any child lookups; inflate takes layout params from the
 * parent and adds the view only on request, and bind wraps a given view.
 */
package com.syrino.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.syrino.android.R

class TitleGutterTextBinding private constructor(val root: View) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TitleGutterTextBinding {
            val root = inflater.inflate(R.layout.title_gutter_text, parent, false)
            // Attaching needs a non-null parent; null throws.
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View) = TitleGutterTextBinding(root)
    }
}
