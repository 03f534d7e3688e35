/*
 * Inflates the detail card with the application context on construction; the binding is made on
 * first read from CaseSwitchFunction's result.
 */
package com.syrino.android.features.welcomechecklist.components

import android.view.View
import com.syrino.android.R
import com.syrino.android.contexts.MBApplication
import com.syrino.android.databinding.ComponentWelcomeDetailBinding
import com.syrino.android.features.feed.screens.CaseSwitchFunction

/** The welcome checklist's detail card. */
class WelcomeDetailComponent {
    /**
     * Typed as Any, so callers must cast to reach isGone.
     */
    val model: Any = WelcomeDetailModel()

    val rootView: View = View.inflate(MBApplication.instance, R.layout.component_welcome_detail, null)
    val binding by lazy { CaseSwitchFunction(this, 12)() as ComponentWelcomeDetailBinding }
}
