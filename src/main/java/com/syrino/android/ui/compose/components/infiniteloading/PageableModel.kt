package com.syrino.android.ui.compose.components.infiniteloading

/** Items an infinite-loading list shows, loaded in pages keyed by K. */
interface PageableModel<K, T> {
    val count: Int

    operator fun get(index: Int): T
}
