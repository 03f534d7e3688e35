/*
 * Has only bind, which casts the view to FrameLayout and throws ClassCastException for anything
 * else; no children are looked up.
 */
package com.syrino.android.databinding

import android.view.View
import android.widget.FrameLayout

/** View binding of layout/splash_fragment_branded_mighty.xml. */
class SplashFragmentBrandedMightyBinding private constructor(val root: FrameLayout) {
    companion object {
        @JvmStatic
        fun bind(view: View) = SplashFragmentBrandedMightyBinding(view as FrameLayout)
    }
}
