package com.syrino.android.ui.components.todo.base

import android.view.View

/** A piece of screen built from a model, shown through its root view. */
abstract class BaseComponent {
    abstract val rootView: View
}
