/*
 * Wraps an existing story view as root without any lookup.
 */
package com.syrino.android.databinding

import android.view.View

/** View binding of layout/component_story.xml. */
class ComponentStoryBinding private constructor(val root: View) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ComponentStoryBinding(view)
    }
}
