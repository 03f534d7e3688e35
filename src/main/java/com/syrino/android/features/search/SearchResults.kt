package com.syrino.android.features.search

/** The results of the member's last search. */
object SearchResults {
    val items = mutableListOf<Any?>()

    @JvmStatic
    fun clear() = items.clear()
}
