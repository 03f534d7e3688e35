/*
 * bind only casts the given view to FrameLayout, throwing ClassCastException for any other type;
 * no inflate, no children.
 */
package com.syrino.android.databinding

import android.view.View
import android.widget.FrameLayout

/** View binding of layout/splash_fragment_branded.xml. */
class SplashFragmentBrandedBinding private constructor(val root: FrameLayout) {
    companion object {
        @JvmStatic
        fun bind(view: View) = SplashFragmentBrandedBinding(view as FrameLayout)
    }
}
