/*
 * Inflates the progress layout with the application context on construction; the binding is built
 * on first read and cast, throwing ClassCastException if CaseSwitchFunction returns another type.
 */
package com.syrino.android.features.welcomechecklist.components

import android.view.View
import com.syrino.android.R
import com.syrino.android.contexts.MBApplication
import com.syrino.android.databinding.ComponentWelcomeProgressBinding
import com.syrino.android.features.feed.screens.CaseSwitchFunction

/** The welcome checklist's progress. */
class WelcomeProgressComponent {
    val rootView: View = View.inflate(MBApplication.instance, R.layout.component_welcome_progress, null)
    val binding by lazy { CaseSwitchFunction(this, 13)() as ComponentWelcomeProgressBinding }
}
