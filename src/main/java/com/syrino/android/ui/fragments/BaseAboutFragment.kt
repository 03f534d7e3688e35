package com.syrino.android.ui.fragments

import com.syrino.android.features.feed.screens.CaseSwitchFunction
import com.syrino.android.ui.components.headers.DynamicTitleHeaderComponent

/** The base of the about screens, headed by a dynamic title on white. */
open class BaseAboutFragment : MBFragment() {
    val header by lazy { CaseSwitchFunction(this, 2)() as DynamicTitleHeaderComponent }
}
