package com.syrino.android.ui.components

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** A list creator's limits (0: none) and what the add button says at the top one. */
class ListCreatorContainerModel : BaseComponentModel() {
    var maxSize = 0
    var minSize = 0
    var maxItemReachedText = MNString.EMPTY
    var onNewButtonClicked: MNAction? = null

    fun hasMaxSize() = maxSize > 0

    fun hasMinSize() = minSize > 0

    fun signalNewButtonClicked() = MNCallback.safeInvoke(onNewButtonClicked)
}
