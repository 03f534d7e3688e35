package com.syrino.android.ui.fragments.tabs

import app.dispatch4.SwitchedLambda
import com.syrino.android.ui.fragments.MBFragment

/** A list shown in one tab of a tabbed screen; it is both its adapter's source and listener. */
open class LegacyBaseTabbedChildListFragment : MBFragment() {
    val adapter by lazy(SwitchedLambda(this, 4))
}
