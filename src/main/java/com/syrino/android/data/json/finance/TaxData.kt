package com.syrino.android.data.json.finance

/** The tax on a purchase, and whether the member's tax id was accepted. */
class TaxData(val amount: Long = 0, val isTaxIdValid: Boolean = false)
