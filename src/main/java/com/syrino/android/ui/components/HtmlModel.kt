package com.syrino.android.ui.components

import app.dispatch5.CallbackDispatcher

/** Html content; a tapped link opens unless the model is disabled. */
class HtmlModel {
    var isEnabled = true
    val onLinkClicked = CallbackDispatcher(this, 1)
}
