package com.syrino.android.ui.dialogs

import com.syrino.android.app.callbacks.MNAction

/** What a dialog runs when it is answered. */
interface DialogAction : MNAction
