package com.syrino.android.ui.components.todo.base

import com.syrino.android.app.callbacks.MNConsumer

/** A component's state: what a tap on it does, and the data it carries for its owner. */
open class BaseComponentModel {
    var onClickHandler: MNConsumer<Any?>? = null
    private var dataTag: Any? = null

    fun setDataTag(tag: Any?) = apply { dataTag = tag }

    fun getDataTag() = dataTag
}
