package com.syrino.android.extensions

// Makes the list hold just items, in their order.
fun <T> MutableList<T>.setAll(items: List<T>) {
    clear()
    addAll(items)
}
