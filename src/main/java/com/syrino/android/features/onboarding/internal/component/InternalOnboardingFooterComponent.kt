package com.syrino.android.features.onboarding.internal.component

import android.content.Context
import android.view.View
import app.dispatch2.ActionConsumer
import com.syrino.android.R
import com.syrino.android.databinding.ComponentInternalOnboardingFooterBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/** The footer of an internal onboarding screen; its action button fades in when the screen offers it, and out when not. */
class InternalOnboardingFooterComponent(context: Context) : BaseComponent() {
    override val rootView: View = View.inflate(context, R.layout.component_internal_onboarding_footer, null)
    val binding by lazy { ComponentInternalOnboardingFooterBinding.bind(rootView) }

    // Hears whether the action button is offered.
    val onActionOffered = ActionConsumer(this, 17)
}
