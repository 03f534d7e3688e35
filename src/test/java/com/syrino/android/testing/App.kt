package com.syrino.android.testing

import android.os.Looper
import com.syrino.android.contexts.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

private var started: ActivityController<MainActivity>? = null

/**
 * Starts the app's main screen, as the launcher does, and lets its start-up work run. The screen that
 * an earlier test started is destroyed first, so that it stops collecting the app-wide flows.
 */
fun startMainActivity(): MainActivity {
    started?.run { pause().stop().destroy() }
    started = Robolectric.buildActivity(MainActivity::class.java).setup()
    idle()
    return started!!.get()
}

/** Runs what is queued on the main looper. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()
