package com.syrino.android.models.utils

import android.widget.Toast
import com.syrino.android.contexts.MBApplication

/** The app's short messages at the foot of the screen. */
object ToastUtil {
    @JvmStatic
    fun showDefault(resId: Int) = Toast.makeText(MBApplication.mainActivity, resId, Toast.LENGTH_SHORT).show()
}
