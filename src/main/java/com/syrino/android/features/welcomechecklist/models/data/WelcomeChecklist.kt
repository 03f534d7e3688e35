package com.syrino.android.features.welcomechecklist.models.data

import com.syrino.android.app.navigation.bottom.MainFragment
import com.syrino.android.app.network.NetworkPresenter
import app.callbacks2.CallbackDispatcher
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

    fun isEmpty() = data?.items.isNullOrEmpty()

    // Loads the member's progress through the checklist; handler is the screen that asked.
    fun fetchProgress(handler: MainFragment) = NetworkPresenter.getWelcomeChecklist({ data = it }, CallbackDispatcher(14) {})
}
