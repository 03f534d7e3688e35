package com.syrino.android.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.lambda.adapters.DispatchingConsumer
import com.facebook.login.widget.DelegatingCallback
import com.syrino.android.R
import com.syrino.android.contexts.MBApplication
import android.view.MotionEvent
import android.view.View
import app.actions5.ActionDispatcher
import com.syrino.android.features.settings.fragments.BaseSettingsFragment

/** A full-screen dialog holding screens in its own stack: back goes down the stack, then closes it. Shown under TAG. */
class FullScreenContainerDialog : MBDialog() {
    private var first: Fragment? = null
    val onVisibilityChanged = DispatchingConsumer(this, 24)
    // Decides whether a touch on the screens is a swipe that dismisses the dialog; the gesture's points stay on the dialog.
    private val swipeToDismiss = DelegatingCallback(this, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        // A downward swipe on a screen scrolled to its top is taken from the screen, to dismiss the dialog.
        object : FrameLayout(inflater.context) {
            override fun onInterceptTouchEvent(ev: MotionEvent) = swipeToDismiss.onInterceptTouchEvent(ev)
        }.apply { id = R.id.full_screen_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        first?.let { childFragmentManager.beginTransaction().replace(R.id.full_screen_container, it).commitNow() }
        first = null
    }

    companion object {
        const val TAG = "full_screen_container"

        private val showing get() = MBApplication.mainActivity.supportFragmentManager.findFragmentByTag(TAG) as FullScreenContainerDialog?

        // Opens the dialog with fragment, or pushes fragment onto the open dialog's stack.
        @JvmStatic
        fun show(fragment: Fragment) {
            val open = showing
            if (open != null) {
                open.childFragmentManager.beginTransaction().replace(R.id.full_screen_container, fragment).addToBackStack(null).commit()
            } else {
                FullScreenContainerDialog().apply {
                    first = fragment
                    showNow(MBApplication.mainActivity.supportFragmentManager, TAG)
                }
            }
        }

        @JvmStatic
        fun hasBackstack() = (showing?.childFragmentManager?.backStackEntryCount ?: 0) > 0

        @JvmStatic
        fun back() {
            if (hasBackstack()) showing!!.childFragmentManager.popBackStack() else ActionDispatcher(6).run()
        }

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

    // Where the current touch gesture started and last was, for swipe-down-to-dismiss.
    var touchStartY = 0f
    var lastTouchY = 0f

    fun getCurrentFragment() = childFragmentManager.findFragmentById(R.id.full_screen_container) as? BaseSettingsFragment<*>

    fun isDismissEnabled() = isCancelable
}
