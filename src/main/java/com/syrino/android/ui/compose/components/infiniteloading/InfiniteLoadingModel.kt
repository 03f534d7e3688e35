package com.syrino.android.ui.compose.components.infiniteloading

/** An infinite-loading list's items and which loading row it shows. */
class InfiniteLoadingModel<K, T>(
    val pageableModel: PageableModel<K, T>,
    val isLoadingFirstPage: Boolean = false,
    val isLoadingNextPage: Boolean = false,
    val hasFailed: Boolean = false,
)
