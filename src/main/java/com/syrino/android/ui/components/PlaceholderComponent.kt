package com.syrino.android.ui.components

/** Stands in a screen's body while its content loads. */
class PlaceholderComponent
