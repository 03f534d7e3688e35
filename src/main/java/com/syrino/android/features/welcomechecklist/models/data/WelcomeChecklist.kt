package com.syrino.android.features.welcomechecklist.models.data

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.welcomechecklist.models.json.data.WelcomeChecklistData

/** The new member's welcome checklist; data is what the backend last gave. */
class WelcomeChecklist {
    var data: WelcomeChecklistData? = null

    companion object {
        // Keeps the loaded data and hands the checklist on.
        @JvmStatic
        fun onDataLoaded(checklist: WelcomeChecklist, onLoaded: MNConsumer<Any?>, data: WelcomeChecklistData?) {
            checklist.data = data
            onLoaded.accept(checklist)
        }
    }
}
