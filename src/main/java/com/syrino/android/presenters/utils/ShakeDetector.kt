package com.syrino.android.presenters.utils

/** Detects the device being shaken. */
class ShakeDetector {
    // Hears how many shakes in a row were counted.
    fun interface OnShakeListener {
        fun onShake(shakeCount: Int)
    }
}
