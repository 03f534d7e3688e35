package com.syrino.android.features.search

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.ListData
import timber.log.Timber

/** The results of the member's last search. */
object SearchResults {
    val items = mutableListOf<Any?>()

    @JvmStatic
    fun clear() { items.clear(); searchTerm = "" }

    // A new page of results replaces the last one and goes to the consumer.
    @JvmStatic
    fun handleResults(consumer: MNConsumer<Any?>, data: ListData<*>) {
        clear()
        items.addAll(data.items)
        consumer.accept(data.items)
    }

    // A failed search leaves no results; the consumer gets an empty list.
    @JvmStatic
    fun handleError(consumer: MNConsumer<Any?>, error: CommandError) {
        Timber.w("Search failed: %s", error.message)
        clear()
        consumer.accept(ArrayList<Any>())
    }

    var searchTerm = ""
    var spaceId = 0L

    @JvmStatic
    fun setSearchTermAndSpaceId(term: String, spaceId: Long) {
        searchTerm = term
        this.spaceId = spaceId
    }
}
