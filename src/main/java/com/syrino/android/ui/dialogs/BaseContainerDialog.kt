package com.syrino.android.ui.dialogs

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.chat.fragments.ChatFragmentAction
import app.lambda.adapters.DispatchingConsumer

/** A dialog holding one screen; when its screen hides it, it closes if outside taps may close it. */
open class BaseContainerDialog : MBDialog() {
    var dismissesOnOutsideClick = true
    val onVisibilityChanged = DispatchingConsumer(this, 23)

    fun dismissOnOutsideClick() = dismissesOnOutsideClick

    // Closes the dialog, then runs action.
    fun closeAndRun(action: MNAction) = ChatFragmentAction(this, action, 13).run()

    companion object {
        @JvmStatic
        fun runAction(dialog: BaseContainerDialog, action: MNAction) {
            dialog.dismissAllowingStateLoss()
            action.run()
        }
    }
}
