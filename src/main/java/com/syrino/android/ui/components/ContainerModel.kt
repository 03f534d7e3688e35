/*
 * Visibility flag written only through show() and gone(); nothing here redraws a view when it
 * flips.
 */
package com.syrino.android.ui.components

import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** Whether a container view is shown. */
class ContainerModel : BaseComponentModel() {
    var isVisible = false
        private set

    fun show() {
        isVisible = true
    }

    fun gone() {
        isVisible = false
    }
}
