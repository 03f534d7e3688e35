package com.syrino.android.ui.components

/** Html content cut to truncationHeightRes (a dimen) when taller; null keeps its full height. */
class TruncatableHtmlModel(val truncationHeightRes: Int?) {
    // A tap on "see more".
    var onMoreClickListener: () -> Unit = {}
}
