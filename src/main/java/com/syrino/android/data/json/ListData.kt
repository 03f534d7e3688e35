package com.syrino.android.data.json

// One page of a list from the backend, and how many items come after it.
class ListData<T>(val items: ArrayList<T>, val totalCountAfter: Int) {
    fun isNotEmpty() = items.isNotEmpty()
}
