package com.syrino.android.data.json.finance

// One of the member's invoices: link opens it.
class InvoiceData(val link: String)
