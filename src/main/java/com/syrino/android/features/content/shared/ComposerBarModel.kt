package com.syrino.android.features.content.shared

/** The state of a composer bar, handed to whoever listens for it. */
class ComposerBarModel {
    var isBusy = true
        private set

    fun markIdle() {
        isBusy = false
    }
}
