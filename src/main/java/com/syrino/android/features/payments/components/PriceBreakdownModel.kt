package com.syrino.android.features.payments.components

import com.syrino.android.data.json.finance.TaxData

/** What a price breakdown shows: the tax once it is known, and whether it is being worked out. */
class PriceBreakdownModel {
    var taxData: TaxData? = null
    var isTaxBeingCalculated = false
}
