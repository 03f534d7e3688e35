package com.syrino.android.features.web3.components

import app.lambdas4.MultiActionConsumer
import com.syrino.android.app.component.button.ButtonModel

/** The purchase confirmation with its confirm button; a tap marks the button busy and hands on to the model's handler. */
class ConfirmWalletComposite(val model: ConfirmWalletModel) {
    val confirmButton: ButtonModel = ButtonModel().apply { setOnClickHandler { onConfirmClick.accept(this) } }
    val onConfirmClick = MultiActionConsumer(confirmButton, this, 1)
}
