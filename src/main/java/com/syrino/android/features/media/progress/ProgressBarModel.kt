package com.syrino.android.features.media.progress

import com.syrino.android.app.callbacks.MNAction

/** A progress bar's value in percent; onDirty redraws it. */
class ProgressBarModel {
    var progress = 0
        private set
    var onDirty: MNAction? = null

    fun setCurrentProgress(percent: Int) {
        progress = percent
        onDirty?.run()
    }
}
