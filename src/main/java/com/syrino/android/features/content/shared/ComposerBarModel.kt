package com.syrino.android.features.content.shared

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.content.shared.data.BaseDraft
import com.syrino.android.features.content.shared.data.DraftQuickPost

/** The state of a composer bar, handed to whoever listens for it. */
class ComposerBarModel {
    var isBusy = true
        private set

    fun markIdle() {
        isBusy = false
    }

    var draft: BaseDraft = DraftQuickPost()

    // Upload progress in percent, handed in through uploadProgress.
    var uploadedPercent = 0
    val uploadProgress = MNConsumer<Int> { uploadedPercent = it }
}
