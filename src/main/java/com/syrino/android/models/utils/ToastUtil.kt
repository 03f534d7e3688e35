package com.syrino.android.models.utils

import android.widget.Toast
import com.syrino.android.app.network.CommandError
import com.syrino.android.contexts.MBApplication

/** Short messages at the bottom of the screen. */
class ToastUtil {
    companion object {
        @JvmStatic
        fun showError(error: CommandError) = Toast.makeText(MBApplication.mainActivity, error.message, Toast.LENGTH_LONG).show()
    }
}
