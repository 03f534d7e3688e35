package com.syrino.android.features.invite.components

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.strings.MNString

/** A field whose text a tap copies; componentStyle holds the message then shown. */
class ClipboardFieldModel(var textToCopy: String, val componentStyle: Style, val onAfterCopied: MNAction) {
    class Style(val successMessage: MNString)

    // Redraws the field; its component sets this.
    var onDirty: () -> Unit = {}

    fun markDirty() = onDirty()
}
