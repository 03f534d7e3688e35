package com.syrino.android.features.onboarding.internal.component

import android.view.View
import com.syrino.android.R
import com.syrino.android.contexts.MBApplication
import com.syrino.android.databinding.ComponentInternalOnboardingFooterBinding
import com.syrino.android.features.feed.screens.CaseSwitchFunction

/** The footer of an internal onboarding screen. */
class InternalOnboardingFooterComponent {
    val rootView: View = View.inflate(MBApplication.instance, R.layout.component_internal_onboarding_footer, null)
    val binding by lazy { CaseSwitchFunction(this, 19)() as ComponentInternalOnboardingFooterBinding }
}
