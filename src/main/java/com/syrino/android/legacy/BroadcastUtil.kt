/*
 * Sends intents through the application-wide LocalBroadcastManager, so only receivers in this
 * process, such as those BroadcastObserver registers for the same action, hear them.
 */
package com.syrino.android.legacy

import android.os.Bundle
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.syrino.android.contexts.MBApplication

/** Broadcasts within the app. */
object BroadcastUtil {
    @JvmStatic
    fun sendLocalBroadcast(action: String) = LocalBroadcastManager.getInstance(MBApplication.instance).sendBroadcast(Intent(action))

    @JvmStatic
    fun sendLocalBroadcast(action: String, extras: Bundle) = LocalBroadcastManager.getInstance(MBApplication.instance).sendBroadcast(Intent(action).putExtras(extras))
}
