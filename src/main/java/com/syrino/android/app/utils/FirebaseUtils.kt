package com.syrino.android.app.utils

import timber.log.Timber

/**
 * Performance monitors of measured stretches of the app, such as its launch. No performance service
 * is linked into this build, so a monitor only logs.
 */
object FirebaseUtils {
    enum class MeasureType { APP_LAUNCH_TIME }

    // Stops the monitor without recording its time.
    fun cancelMonitor(type: MeasureType) = Timber.d("Monitor %s cancelled", type)
}
