package com.syrino.android.app.component.fancyspinner

/** Where a fancy spinner is: turning, or done with its check shown. */
enum class FancySpinnerState { SPINNING, CHECKED }
