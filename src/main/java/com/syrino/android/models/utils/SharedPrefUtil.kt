/*
 * Reads booleans from the private app_prefs file, which is looked up again on each access; a
 * missing key yields the caller's default.
 */
package com.syrino.android.models.utils

import android.content.Context
import com.syrino.android.contexts.MBApplication

/** The app's stored settings. */
object SharedPrefUtil {
    private val prefs get() = MBApplication.instance.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)

    fun getBoolean(key: String, default: Boolean) = prefs.getBoolean(key, default)
}
