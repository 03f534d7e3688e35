package com.syrino.android.ui.dialogs.compose

import com.syrino.android.features.feed.screens.CaseSwitchFunction
import com.syrino.android.ui.dialogs.SmallDialog

/** A small dialog whose onDismiss runs before it closes. */
open class BaseSmallDialog : SmallDialog() {
    var onDismiss: () -> Unit = {}
    val close = CaseSwitchFunction(this, 26)
}
