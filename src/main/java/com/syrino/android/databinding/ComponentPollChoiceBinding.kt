/*
 * Wraps an existing poll choice view as root without any lookup.
 */
package com.syrino.android.databinding

import android.view.View

/** View binding of layout/component_poll_choice.xml. */
class ComponentPollChoiceBinding private constructor(val root: View) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ComponentPollChoiceBinding(view)
    }
}
