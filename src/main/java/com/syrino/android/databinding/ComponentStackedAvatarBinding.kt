package com.syrino.android.databinding

import android.view.View

/** View binding of a stacked avatar row, whose root the component builds in code. */
class ComponentStackedAvatarBinding private constructor(val root: View) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ComponentStackedAvatarBinding(view)
    }
}
