/*
 * Wraps the title_gutter_avatar root without finding children; inflate takes layout params from
 * the parent and attaches the view only on request, and bind wraps a given view.
 */
package com.syrino.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.syrino.android.R

class TitleGutterAvatarBinding private constructor(val root: View) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TitleGutterAvatarBinding {
            val root = inflater.inflate(R.layout.title_gutter_avatar, parent, false)
            // A true attachToParent with a null parent throws.
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View) = TitleGutterAvatarBinding(root)
    }
}
