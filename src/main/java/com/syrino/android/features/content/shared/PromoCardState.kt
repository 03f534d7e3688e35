package com.syrino.android.features.content.shared

/** What a space's promo card shows: the space's name, and a join button to those outside it. */
data class PromoCardState(val title: String, val showsJoin: Boolean)
