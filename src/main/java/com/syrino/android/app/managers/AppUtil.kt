package com.syrino.android.app.managers

import com.syrino.android.contexts.MBApplication

object AppUtil {
    /** Takes the focus away from whatever view of the main screen holds it. */
    fun clearCurrentFocus() {
        MBApplication.mainActivity.currentFocus?.clearFocus()
    }
}
