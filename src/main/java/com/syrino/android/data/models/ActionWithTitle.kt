package com.syrino.android.data.models

import androidx.annotation.StringRes
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.strings.MNString

/** A titled action, such as a button's label and what a tap on it does. */
class ActionWithTitle(val title: MNString, val action: MNAction) {
    constructor(@StringRes title: Int, action: MNAction) : this(MNString.fromStringRes(title), action)
}
