/*
 * bind just wraps a view inflated elsewhere; no child views are found.
 */
package com.syrino.android.databinding

import android.view.View

/** View binding of layout/composite_container.xml. */
class CompositeContainerBinding private constructor(val root: View) {
    companion object {
        @JvmStatic
        fun bind(view: View) = CompositeContainerBinding(view)
    }
}
