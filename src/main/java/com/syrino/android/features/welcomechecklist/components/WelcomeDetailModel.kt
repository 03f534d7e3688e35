package com.syrino.android.features.welcomechecklist.components

/** Whether the welcome checklist's detail is hidden. */
class WelcomeDetailModel {
    var isGone = false
        private set

    fun toggleGone(gone: Boolean) {
        isGone = gone
    }
}
