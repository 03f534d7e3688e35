package com.syrino.android.app.managers

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.contexts.MBApplication
import com.syrino.android.models.utils.ToastUtil

/** Small jobs on the device. */
object AppUtil {
    // Puts text on the clipboard; showToast says so to the member.
    @JvmStatic
    fun setClipboardText(text: String, showToast: Boolean) {
        val activity = MBApplication.mainActivity
        activity.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText(null, text))
        if (showToast) ToastUtil.showSuccess(MNString.fromStringRes(R.string.copied_to_clipboard))
    }

    // Opens the system settings page for this app (its permissions and notifications).
    @JvmStatic
    fun launchAppSettings() {
        val activity = MBApplication.mainActivity
        activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
    }
}
