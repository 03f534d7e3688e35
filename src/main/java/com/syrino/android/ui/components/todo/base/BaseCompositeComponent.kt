package com.syrino.android.ui.components.todo.base

/** The base of the composite components. */
open class BaseCompositeComponent {
    companion object {
        // Set once the action that the components offer has been handled; every component sees it.
        @JvmStatic
        var actionHandled = false
    }
}
