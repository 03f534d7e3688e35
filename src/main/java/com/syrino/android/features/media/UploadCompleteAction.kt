package com.syrino.android.features.media

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.media.progress.ProgressBarModel

/** An upload ended, well or not: its progress bar is full. */
class UploadCompleteAction(val progress: ProgressBarModel) : MNAction {
    override fun runThrows() = progress.setCurrentProgress(100)
}
