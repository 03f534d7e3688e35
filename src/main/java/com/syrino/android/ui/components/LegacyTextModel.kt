package com.syrino.android.ui.components

/** The model of a plain text row. */
class LegacyTextModel
