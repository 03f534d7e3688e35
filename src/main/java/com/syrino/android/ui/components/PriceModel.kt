package com.syrino.android.ui.components

/** A price row's model. */
class PriceModel
