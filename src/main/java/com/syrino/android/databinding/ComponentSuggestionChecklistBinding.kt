/*
 * Keeps a given checklist view as the binding's root. No children are looked up.
 */
package com.syrino.android.databinding

import android.view.View

/** View binding of layout/component_suggestion_checklist.xml. */
class ComponentSuggestionChecklistBinding private constructor(val root: View) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ComponentSuggestionChecklistBinding(view)
    }
}
