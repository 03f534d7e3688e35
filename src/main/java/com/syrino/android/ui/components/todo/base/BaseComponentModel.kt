package com.syrino.android.ui.components.todo.base

import com.syrino.android.app.callbacks.MNConsumer

/** A component's state: what a tap on it does, and the data it carries for its owner. */
open class BaseComponentModel {
    var onClickHandler: MNConsumer<Any?>? = null
    private var dataTag: Any? = null

    fun setDataTag(tag: Any?) = apply { dataTag = tag }

    fun getDataTag() = dataTag

    // Whether the component is at work; each busy handler hears every change.
    private val busyHandlers = mutableListOf<MNConsumer<Any?>>()
    var isBusy = false
        set(value) {
            field = value
            busyHandlers.toList().forEach { it.accept(value) }
        }

    fun addOnBusyHandler(handler: MNConsumer<Any?>) {
        busyHandlers.add(handler)
    }

    fun removeOnBusyHandler(handler: MNConsumer<Any?>) {
        busyHandlers.remove(handler)
    }

    // Whether the component is hidden, and whether its view is asked to take the focus.
    var isHidden = false
        private set

    fun toggleGone(gone: Boolean) {
        isHidden = gone
    }

    var isFocusRequested = false
        private set

    fun requestFocus() {
        isFocusRequested = true
    }
}
