/*
 * Only wraps an already inflated view; nothing inside it is looked up.
 */
package com.syrino.android.databinding

import android.view.View

/** View binding of layout/composer_component.xml. */
class ComposerComponentBinding private constructor(val root: View) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ComposerComponentBinding(view)
    }
}
