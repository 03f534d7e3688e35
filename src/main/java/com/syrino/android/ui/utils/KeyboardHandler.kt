package com.syrino.android.ui.utils

import android.view.View
import androidx.core.view.ViewCompat
import app.lambdas2.SwitchLambda
import com.syrino.android.app.callbacks.MNConsumer

/** Follows whether the on-screen keyboard is up. */
object KeyboardHandler {
    @JvmStatic
    var isKeyboardVisible = false

    // onChange hears each change of the keyboard's visibility while view is shown.
    @JvmStatic
    fun listen(view: View, onChange: MNConsumer<Boolean>) {
        val check = SwitchLambda(view, onChange, 27)
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            check(insets)
            insets
        }
    }
}
