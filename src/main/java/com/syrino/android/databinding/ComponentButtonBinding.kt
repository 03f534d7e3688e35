/*
 * Wraps a button component whose root must itself be a Button; bind's cast throws
 * ClassCastException otherwise.
 */
package com.syrino.android.databinding

import android.view.View
import android.widget.Button

/** View binding of layout/component_button.xml. */
class ComponentButtonBinding private constructor(val root: Button) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ComponentButtonBinding(view as Button)
    }
}
