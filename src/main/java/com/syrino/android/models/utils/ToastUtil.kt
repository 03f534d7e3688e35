package com.syrino.android.models.utils

import android.widget.Toast
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.CommandError
import com.syrino.android.contexts.MBApplication

/** Short messages at the bottom of the screen. */
class ToastUtil {
    companion object {
        @JvmStatic
        fun showError(error: CommandError) = Toast.makeText(MBApplication.mainActivity, error.message, Toast.LENGTH_LONG).show()

        @JvmStatic
        fun showSuccess(message: MNString) = show(message)

        @JvmStatic
        fun showNeutral(message: MNString) = show(message)

        private fun show(message: MNString) =
            Toast.makeText(MBApplication.mainActivity, message.get(MBApplication.mainActivity), Toast.LENGTH_SHORT).show()
    }
}
