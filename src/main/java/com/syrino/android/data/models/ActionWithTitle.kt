package com.syrino.android.data.models

import androidx.annotation.StringRes
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.strings.MNString

/** A titled action, such as a dialog button's label and what a tap on it does besides closing the dialog. */
class ActionWithTitle(val title: MNString, val action: MNAction? = null) {
    constructor(@StringRes title: Int, action: MNAction? = null) : this(MNString.fromStringRes(title), action)
}
