package com.syrino.android.data.models.people

import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.PresenceData
import kotlinx.coroutines.CompletableDeferred

/** Whether a member is online, as realtime presence updates say. */
open class MemberPresence {
    var isOnline = false

    // The members whose presence is shown, loaded page by page.
    val items = mutableListOf<Any?>()

    companion object {
        @JvmStatic
        fun applyPresence(presence: MemberPresence, data: PresenceData) {
            presence.isOnline = data.isOnline
        }

        @JvmStatic
        fun handlePageLoaded(presence: MemberPresence, result: CompletableDeferred<PageLoadResult>, data: ListData<*>) {
            presence.items.addAll(data.items)
            result.complete(PageLoadResult.Success(data.size(), data.hasMoreItems()))
        }
    }
}
