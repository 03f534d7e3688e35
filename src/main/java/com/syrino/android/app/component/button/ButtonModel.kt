package com.syrino.android.app.component.button

import com.syrino.android.app.callbacks.MNConsumer

/** A button's title and what a tap on it runs. */
class ButtonModel(val title: String, private val clickHandler: MNConsumer<ButtonModel>) {
    fun signalClick() = clickHandler.accept(this)
}
