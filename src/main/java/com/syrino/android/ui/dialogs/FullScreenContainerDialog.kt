package com.syrino.android.ui.dialogs

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.syrino.android.contexts.MBApplication

/** A full-screen dialog that holds a screen over the main one; it is shown under TAG. */
class FullScreenContainerDialog : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_Material_NoActionBar_Fullscreen)
    }

    companion object {
        const val TAG = "full_screen_container"

        private val showing get() = MBApplication.mainActivity.supportFragmentManager.findFragmentByTag(TAG) as FullScreenContainerDialog?

        @JvmStatic
        fun dismissIfShowing() {
            showing?.dismiss()
        }

        // Dismisses even when the screen's state is already saved; immediately, before the caller goes on.
        @JvmStatic
        fun forceDismissIfShowing(immediately: Boolean = false) {
            showing?.run { if (immediately) dismissNow() else dismissAllowingStateLoss() }
        }
    }
}
