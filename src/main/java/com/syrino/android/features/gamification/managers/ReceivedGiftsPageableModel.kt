/*
 * Collects loaded pages of gifts into items and hands each page's items to the deferred waiting on
 * that page.
 */
package com.syrino.android.features.gamification.managers

import com.syrino.android.data.json.ListData
import kotlinx.coroutines.CompletableDeferred

/** The gifts a member received, loaded page by page. */
class ReceivedGiftsPageableModel {
    val items = mutableListOf<Any?>()

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun handleLoadedPage(model: ReceivedGiftsPageableModel, page: CompletableDeferred<*>, data: ListData<*>) {
            // Items are appended before the deferred completes, so anything woken by completion
            // finds the page already in items.
            model.items.addAll(data.items)
            (page as CompletableDeferred<Any?>).complete(data.items)
        }
    }
}
