package com.syrino.android.features.welcomechecklist.views.fragments

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.feed.screens.CaseSwitchFunction
import com.syrino.android.ui.fragments.MBFragment

/** The completed welcome checklist; its "dismiss" argument runs when the member is done. */
class WelcomeChecklistCompleteFragment : MBFragment() {
    val doneAction = lazy { CaseSwitchFunction(this, 25)() as MNAction }
}
