package com.syrino.android.models.utils

import android.widget.Toast
import androidx.annotation.StringRes
import com.syrino.android.contexts.MBApplication

/** The app's toasts. */
class ToastUtil {
    companion object {
        @JvmStatic
        fun showDefault(@StringRes message: Int) {
            Toast.makeText(MBApplication.instance, message, Toast.LENGTH_SHORT).show()
        }
    }
}
