package com.syrino.android.app.component.button

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.HorizontalAlignment
import com.syrino.android.app.component.button.style.ButtonStyle
import com.syrino.android.app.models.strings.MNString

/** A button's title and what a tap on it runs. */
class ButtonModel(val title: String, private val clickHandler: MNConsumer<ButtonModel>) {
    fun signalClick() = clickHandler.accept(this)

    // A model set up through the setters below: a tap runs onClickHandler.
    constructor() : this("", MNConsumer { it.onClickHandler?.run() })

    var style: ButtonStyle? = null
    var text: MNString? = null
    var anchor: HorizontalAlignment? = null
    private var onClickHandler: MNAction? = null

    fun setComponentStyle(style: ButtonStyle) { this.style = style }

    fun setButtonText(text: MNString) { this.text = text }

    fun setHorizontalAnchor(anchor: HorizontalAlignment) { this.anchor = anchor }

    fun setOnClickHandler(handler: MNAction) { onClickHandler = handler }

    var isVisible = true
        private set
    var onVisibilityChanged: (() -> Unit)? = null

    fun show() {
        isVisible = true
        onVisibilityChanged?.invoke()
    }

    var isBusy = false
        private set

    fun markBusy() {
        isBusy = true
    }

    fun markIdle() {
        isBusy = false
    }

    var isEnabled = true
        private set

    fun markEnabled(enabled: Boolean) {
        isEnabled = enabled
    }
}
