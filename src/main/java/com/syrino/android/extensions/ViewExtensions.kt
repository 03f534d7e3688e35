package com.syrino.android.extensions

import android.view.View

fun View.visible(visible: Boolean = true) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
