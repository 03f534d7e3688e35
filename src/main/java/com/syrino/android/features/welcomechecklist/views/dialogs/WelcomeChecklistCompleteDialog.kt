package com.syrino.android.features.welcomechecklist.views.dialogs

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.feed.screens.CaseSwitchFunction
import com.syrino.android.ui.fragments.MBFragment

/** Tells the member the welcome checklist is complete; its "dismiss" argument runs when it closes. */
class WelcomeChecklistCompleteDialog : MBFragment() {
    val dismissAction by lazy { CaseSwitchFunction(this, 24)() as MNAction }
}
