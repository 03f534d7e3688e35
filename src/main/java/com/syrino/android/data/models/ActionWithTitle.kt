package com.syrino.android.data.models

import com.syrino.android.app.callbacks.MNAction

/** A dialog button: its title, and what it does besides closing the dialog. */
class ActionWithTitle(val title: Int, val action: MNAction? = null)
