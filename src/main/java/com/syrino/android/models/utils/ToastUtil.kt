package com.syrino.android.models.utils

import android.widget.Toast
import com.syrino.android.contexts.MBApplication

/** The app's short messages. */
object ToastUtil {
    // A message that is neither a success nor an error.
    @JvmStatic
    fun showNeutral(resId: Int) {
        Toast.makeText(MBApplication.instance, resId, Toast.LENGTH_SHORT).show()
    }
}
