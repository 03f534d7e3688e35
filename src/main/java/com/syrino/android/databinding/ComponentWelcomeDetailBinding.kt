/*
 * Only bind exists: it wraps an inflated view and looks nothing up inside it.
 */
package com.syrino.android.databinding

import android.view.View

/** View binding of layout/component_welcome_detail.xml. */
class ComponentWelcomeDetailBinding private constructor(val root: View) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ComponentWelcomeDetailBinding(view)
    }
}
