/*
 * Holds a bundle card root view as given to bind; there is no inflate method, so callers supply
 * the view.
 */
package com.syrino.android.databinding

import android.view.View

/** View binding of layout/component_bundle_card.xml. */
class ComponentBundleCardBinding private constructor(val root: View) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ComponentBundleCardBinding(view)
    }
}
