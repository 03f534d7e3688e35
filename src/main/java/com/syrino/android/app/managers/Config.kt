/*
 * Reads screen width, server address and debuggable flag anew on each call, from the running
 * application or a passed context.
 */
package com.syrino.android.app.managers

import com.syrino.android.contexts.MBApplication
import android.content.Context
import android.content.pm.ApplicationInfo

/** Device figures read at run time. */
object Config {
    val screenWidthDeprecated: Int get() = MBApplication.instance.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getServerUrl() = AppConfig.apiBaseUrl

    /**
     * Integer division rounds down: 1081 pixels wide gives 540.
     */
    fun getScreenHorizontalCenter(context: Context) = context.resources.displayMetrics.widthPixels / 2

    // A debuggable build.
    fun isDebug() = MBApplication.instance.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
