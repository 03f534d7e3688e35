package com.syrino.android.extensions

// The first element, or default when there is none.
fun <T> List<T>.firstOrElse(default: T): T = firstOrNull() ?: default

// Makes the list hold just items, in their order.
fun <T> MutableList<T>.setAll(items: List<T>) {
    clear()
    addAll(items)
}
