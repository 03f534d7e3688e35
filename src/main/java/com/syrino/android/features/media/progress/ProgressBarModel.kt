package com.syrino.android.features.media.progress

/** A progress bar's state, in percent. */
class ProgressBarModel {
    var progress = 0
        private set

    fun setCurrentProgress(percent: Int) {
        progress = percent
    }
}
