package com.syrino.android.ui.components

/** A menu row's state; busy while what it started runs. */
class MenuItemModel {
    var isBusy = false

    fun markIdle() {
        isBusy = false
    }
}
