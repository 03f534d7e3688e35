package com.syrino.android.features.welcomechecklist.views.fragments

import app.dispatch2.ActionConsumer
import com.syrino.android.presenters.utils.RxUtil
import com.syrino.android.ui.fragments.MBFragment

/** Tells the member their welcome checklist is complete; its done button runs the "dismiss" argument. */
class WelcomeChecklistCompleteFragment : MBFragment() {
    val doneAction = lazy { getArgumentSafe("dismiss", RxUtil.getEmptyAction()) }

    // Hears the done button.
    val onDone = ActionConsumer(this, 22)
}
