/*
 * bind casts the given view to FrameLayout and throws ClassCastException otherwise; it has no
 * inflate and no child lookups.
 */
package com.syrino.android.databinding

import android.view.View
import android.widget.FrameLayout

/** View binding of layout/splash_fragment_mighty.xml. */
class SplashFragmentMightyBinding private constructor(val root: FrameLayout) {
    companion object {
        @JvmStatic
        fun bind(view: View) = SplashFragmentMightyBinding(view as FrameLayout)
    }
}
