package com.syrino.android.app.utils

import android.location.Location

/** The device's last known location, read once location permission is granted. */
object LocationTracker {
    var lastLocation: Location? = null
}
