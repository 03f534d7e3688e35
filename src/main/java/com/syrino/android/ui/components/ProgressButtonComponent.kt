package com.syrino.android.ui.components

/** A button that shows progress; its state is in [model]. */
class ProgressButtonComponent(val model: ProgressButtonModel)
