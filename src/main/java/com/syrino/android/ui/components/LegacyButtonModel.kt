package com.syrino.android.ui.components

/** The model of a legacy button component. */
class LegacyButtonModel
