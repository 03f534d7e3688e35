/*
 * Inflates the external onboarding footer from the application context with no parent, so layout_
 * attributes on the layout's root are ignored; the binding comes lazily from DispatchCallback
 * selector 29.
 */
package com.syrino.android.features.onboarding.external.component

import android.view.LayoutInflater
import app.callbacks.DispatchCallback
import com.syrino.android.R
import com.syrino.android.contexts.MBApplication
import com.syrino.android.databinding.ComponentExternalOnboardingFooterBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

class ExternalOnboardingFooterComponent : BaseComponent() {
    override val rootView = LayoutInflater.from(MBApplication.instance).inflate(R.layout.component_external_onboarding_footer, null)!!
    val binding by lazy { DispatchCallback(this, 29)() as ComponentExternalOnboardingFooterBinding }
}
