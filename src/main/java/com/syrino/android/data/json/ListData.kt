package com.syrino.android.data.json

/** One page of a list as the backend gives it. */
class ListData<T>(val items: List<T>) {
    fun size() = items.size
}
