/*
 * Gathers the members present in a live space; handleListLoaded appends a loaded list to items and
 * completes the waiting deferred with that list's size.
 */
package com.syrino.android.data.models.people

import com.syrino.android.data.contracts.PageLoadResult
import kotlinx.coroutines.CompletableDeferred

/** The members present in a live space. */
class LiveSpacePresence {
    val items = mutableListOf<Any?>()

    companion object {
        @JvmStatic
        fun handleListLoaded(presence: LiveSpacePresence, result: CompletableDeferred<PageLoadResult>, list: List<*>) {
            presence.items.addAll(list)
            // False reports no further pages, as the list arrives whole.
            result.complete(PageLoadResult.Success(list.size, false))
        }
    }
}
