package com.syrino.android.ui.components.todo.base

import androidx.viewbinding.ViewBinding

/** A component's view binding, made once its view is there. */
class AutoComponentViewBinding {
    var binding: ViewBinding? = null
}
