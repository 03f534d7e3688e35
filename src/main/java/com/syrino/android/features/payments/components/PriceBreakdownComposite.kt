package com.syrino.android.features.payments.components

/** The price breakdown shown under a plan; model holds what it shows. */
class PriceBreakdownComposite(val model: PriceBreakdownModel)
