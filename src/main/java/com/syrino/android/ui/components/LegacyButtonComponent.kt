package com.syrino.android.ui.components

/** A button; its state is in [model]. */
class LegacyButtonComponent(val model: LegacyButtonModel)
