/*
 * Wraps an existing checklist view as root. Nothing is inflated or looked up.
 */
package com.syrino.android.databinding

import android.view.View

/** View binding of layout/component_post_checklist.xml. */
class ComponentPostChecklistBinding private constructor(val root: View) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ComponentPostChecklistBinding(view)
    }
}
