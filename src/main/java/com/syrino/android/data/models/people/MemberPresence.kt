package com.syrino.android.data.models.people

import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.data.json.ListData
import kotlinx.coroutines.CompletableDeferred

/** The members whose presence is shown, loaded page by page. */
class MemberPresence {
    val items = mutableListOf<Any?>()

    companion object {
        @JvmStatic
        fun handlePageLoaded(presence: MemberPresence, result: CompletableDeferred<PageLoadResult>, data: ListData<*>) {
            presence.items.addAll(data.items)
            result.complete(PageLoadResult.Success(data.size(), data.hasMoreItems()))
        }
    }
}
