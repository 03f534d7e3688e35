package com.syrino.android.ui.dialogs

import app.lambda.adapters.DispatchingConsumer

/** A dialog holding one screen; when its screen hides it, it closes if outside taps may close it. */
open class BaseContainerDialog : MBDialog() {
    var dismissesOnOutsideClick = true
    val onVisibilityChanged = DispatchingConsumer(this, 23)

    fun dismissOnOutsideClick() = dismissesOnOutsideClick
}
