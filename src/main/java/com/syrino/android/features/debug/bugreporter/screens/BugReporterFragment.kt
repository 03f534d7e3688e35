package com.syrino.android.features.debug.bugreporter.screens

import app.ui.lambdas.ComponentAction
import com.syrino.android.ui.dialogs.MBDialog
import com.syrino.android.ui.fragments.MBFragment

/** The bug report screen; [dialog] is the dialog it is shown in, if any. */
class BugReporterFragment : MBFragment() {
    val dialog get() = ComponentAction(this, 3)() as MBDialog?
}
