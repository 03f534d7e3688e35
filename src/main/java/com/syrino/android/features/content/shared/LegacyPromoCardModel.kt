package com.syrino.android.features.content.shared

import com.syrino.android.app.models.spaces.api.FlexSpace

/** The state of a card that promotes a space: busy while a join step runs. */
class LegacyPromoCardModel(val flexSpace: FlexSpace) {
    var isBusy = false
        private set

    // Redraws the card; its component sets this.
    var onDirty: () -> Unit = {}

    fun markBusy() {
        isBusy = true
    }

    fun markIdle() {
        isBusy = false
    }

    fun markDirty() = onDirty()
}
