package com.syrino.android.data.models

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.strings.MNString

/** A dialog button: its title and what it runs. */
class ActionWithTitle(val title: MNString, val action: MNAction) {
    constructor(titleRes: Int, action: MNAction) : this(MNString.fromStringRes(titleRes), action)
}
