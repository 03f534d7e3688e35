package com.syrino.android.ui.dialogs

/** A dialog holding one screen; when its screen hides it, it closes if outside taps may close it. */
open class BaseContainerDialog : MBDialog() {
    var dismissesOnOutsideClick = true

    fun dismissOnOutsideClick() = dismissesOnOutsideClick
}
