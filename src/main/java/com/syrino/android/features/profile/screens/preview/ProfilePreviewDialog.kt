package com.syrino.android.features.profile.screens.preview

import app.callbacks.DispatchCallback
import com.syrino.android.ui.dialogs.SmallDialog

/** A member's profile preview; close runs onDismiss and dismisses it. */
class ProfilePreviewDialog : SmallDialog() {
    var onDismiss: () -> Unit = {}
    val close = DispatchCallback(this, 13)
}
