package com.syrino.android.ui.components.todo.base

import android.view.View
import com.syrino.android.R
import com.syrino.android.contexts.MBApplication
import com.syrino.android.databinding.CompositeContainerBinding
import com.syrino.android.features.feed.screens.CaseSwitchFunction

/** The base of the composite components. */
open class BaseCompositeComponent {
    companion object {
        // Set once the action that the components offer has been handled; every component sees it.
        @JvmStatic
        var actionHandled = false
    }

    val rootView: View = View.inflate(MBApplication.instance, R.layout.composite_container, null)
    val binding by lazy { CaseSwitchFunction(this, 1)() as CompositeContainerBinding }
}
