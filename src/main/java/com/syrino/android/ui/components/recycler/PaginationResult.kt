package com.syrino.android.ui.components.recycler

/** A page loaded into a list: whether the list was reset, which way it grew, and by how many items. */
data class PaginationResult(val didResetData: Boolean, val direction: ComponentAdapter.PaginationDirection, val itemCount: Int)
