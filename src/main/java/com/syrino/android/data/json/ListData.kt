package com.syrino.android.data.json

/** One page of a list as the backend gives it, and how many items come after it. */
class ListData<T>(var items: List<T>, val totalCountAfter: Int = 0, val totalCount: Int = 0) {
    fun size() = items.size

    fun isNotEmpty() = items.isNotEmpty()

    fun hasMoreItems() = totalCountAfter > 0
}
