package com.syrino.android.ui.components

/** A checkbox row; dataTag is the value the row stands for. */
class CheckBoxModel {
    var dataTag: Any? = null
}
