/*
 * bind casts the view to FrameLayout, throwing ClassCastException for other types; there is no
 * inflate and no child lookup.
 */
package com.syrino.android.databinding

import android.view.View
import android.widget.FrameLayout

/** View binding of layout/splash_fragment.xml. */
class SplashFragmentBinding private constructor(val root: FrameLayout) {
    companion object {
        @JvmStatic
        fun bind(view: View) = SplashFragmentBinding(view as FrameLayout)
    }
}
