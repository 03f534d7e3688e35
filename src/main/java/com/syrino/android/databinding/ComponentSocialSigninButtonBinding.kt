/*
 * Wraps the given view as a FrameLayout root. bind throws ClassCastException when the view is not
 * a FrameLayout.
 */
package com.syrino.android.databinding

import android.view.View
import android.widget.FrameLayout

/** View binding of layout/component_social_signin_button.xml. */
class ComponentSocialSigninButtonBinding private constructor(val root: FrameLayout) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ComponentSocialSigninButtonBinding(view as FrameLayout)
    }
}
