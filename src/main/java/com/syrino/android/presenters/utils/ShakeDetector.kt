package com.syrino.android.presenters.utils

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

/** Counts shakes of the device from the accelerometer and tells listener how many came in a row. */
class ShakeDetector(private val listener: OnShakeListener) : SensorEventListener {
    private var lastShakeAt = 0L
    private var shakeCount = 0

    // Hears how many shakes in a row were counted.
    fun interface OnShakeListener {
        fun onShake(shakeCount: Int)
    }

    override fun onSensorChanged(event: SensorEvent) {
        val (x, y, z) = event.values
        // A shake is a jolt of more than 2.7 g; jolts within 500 ms are one shake, and a 3 s pause starts a new row.
        if (sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH <= 2.7f) return
        val now = System.currentTimeMillis()
        if (now - lastShakeAt < 500) return
        if (now - lastShakeAt > 3000) shakeCount = 0
        lastShakeAt = now
        listener.onShake(++shakeCount)
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
}
