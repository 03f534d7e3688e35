/*
 * Builds the cancel layout's view as soon as the component is made, with the application as
 * context and no parent, but builds its binding only later.
 */
package com.syrino.android.features.onboarding.internal.component

import android.view.View
import com.syrino.android.R
import com.syrino.android.contexts.MBApplication
import com.syrino.android.databinding.ComponentCancelProgressBinding
import com.syrino.android.features.feed.screens.CaseSwitchFunction

/** The cancel link under an internal onboarding screen's progress. */
class CancelProgressComponent {
    val rootView: View = View.inflate(MBApplication.instance, R.layout.component_cancel_progress, null)
    /**
     * Made on first read; the cast throws if the call yields any other type.
     */
    val binding by lazy { CaseSwitchFunction(this, 18)() as ComponentCancelProgressBinding }
}
