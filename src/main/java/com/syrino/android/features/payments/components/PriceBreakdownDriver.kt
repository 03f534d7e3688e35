package com.syrino.android.features.payments.components

import com.syrino.android.data.json.finance.BundleData

/** Drives the price breakdown of a purchase; relevantSpaceBundleData is the bundle it prices. */
class PriceBreakdownDriver(val relevantSpaceBundleData: SpaceBundleData) {
    val model = PriceBreakdownModel()

    fun setIsTaxBeingCalculated(calculating: Boolean) {
        model.isTaxBeingCalculated = calculating
    }
}
