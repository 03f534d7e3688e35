/*
 * Stores the cancel progress root view passed to bind, with no cast, no lookups and no inflate
 * method.
 */
package com.syrino.android.databinding

import android.view.View

/** View binding of layout/component_cancel_progress.xml. */
class ComponentCancelProgressBinding private constructor(val root: View) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ComponentCancelProgressBinding(view)
    }
}
