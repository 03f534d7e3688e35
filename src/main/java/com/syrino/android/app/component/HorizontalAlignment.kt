package com.syrino.android.app.component

import android.view.Gravity

/** Where a component sits across its row. */
enum class HorizontalAlignment(val gravity: Int) {
    CENTER(Gravity.CENTER_HORIZONTAL)
}
