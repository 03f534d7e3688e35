package com.syrino.android.ui.dialogs

import com.syrino.android.features.chat.fragments.ChatFragmentAction
import com.syrino.android.ui.fragments.MBFragment
import androidx.fragment.app.DialogFragment

/** The app's dialogs. */
open class MBDialog : DialogFragment() {
    // Whether a tap outside or back closes the dialog.
    fun enableDismiss(enabled: Boolean) {
        isCancelable = enabled
    }

    // Closes the dialog that hosts a screen.
    fun dismissHost() = dismiss()

    // Goes back in the dialog's screens to the one under tag.
    fun popToFragment(tag: String?) = childFragmentManager.popBackStack(tag, 0)

    fun popTo(fragment: MBFragment) = ChatFragmentAction(this, fragment, 14).run()
}
