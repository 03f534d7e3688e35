package com.syrino.android.models.utils

import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.CommandError
import com.syrino.android.contexts.MBApplication

/** The app's toasts: short messages at the bottom of the screen. */
object ToastUtil {
    @JvmStatic
    fun showDefault(@StringRes message: Int) {
        Toast.makeText(MBApplication.instance, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showWarning(message: MNString) = show(message)

    // A message that is neither a success nor an error.
    @JvmStatic
    fun showNeutral(@StringRes message: Int) = showDefault(message)

    @JvmStatic
    fun showNeutral(message: MNString) = show(message)

    @JvmStatic
    fun showSuccess(@StringRes message: Int) = showDefault(message)

    @JvmStatic
    fun showSuccess(message: MNString) = show(message)

    @JvmStatic
    fun showError(res: Int) = showError(MBApplication.instance.getString(res))

    fun showError(message: String) = Toast.makeText(MBApplication.instance, message, Toast.LENGTH_LONG).show()

    fun showError(error: CommandError) = Toast.makeText(MBApplication.instance, error.message, Toast.LENGTH_LONG).show()

    private fun show(message: MNString) =
        Toast.makeText(MBApplication.instance, message.get(MBApplication.instance), Toast.LENGTH_SHORT).show()

    // A toast in the given colours; a tap on it runs onClick.
    @JvmStatic
    @Suppress("DEPRECATION")
    fun showCustom(message: String, textColor: MNColor, backgroundColor: MNColor, onClick: MNAction) =
        Toast(MBApplication.instance).apply {
            view = TextView(MBApplication.instance).apply {
                text = message
                setTextColor(textColor.color)
                setBackgroundColor(backgroundColor.color)
                setOnClickListener { onClick.run() }
            }
            duration = Toast.LENGTH_LONG
        }.show()

    @JvmStatic
    fun showDefault(message: String) = Toast.makeText(MBApplication.instance, message, Toast.LENGTH_SHORT).show()

    // A web page's toast: an "error" one as an error, any other as a default toast.
    @JvmStatic
    fun showStyle(message: String, type: String) = if (type == "error") showError(message) else showDefault(message)

    fun showWarning(@StringRes message: Int) = showDefault(message)

    fun showError(message: MNString) = showError(message.get(MBApplication.instance))
}
