/*
 * Inflates the onboarding header and, once at construction, hands each of its three title views to
 * HeaderTextSetter with its own index, 0 to 2; the binding comes lazily from ComponentAction
 * selector 0.
 */
package com.syrino.android.features.onboarding.external.component

import android.content.Context
import android.view.View
import app.ui.lambdas.ComponentAction
import app.ui.lambdas.HeaderTextSetter
import com.syrino.android.R

/** The header of an external onboarding screen: its three titles from the model. */
class ExternalOnboardingHeaderComponent(context: Context, val model: ExternalOnboardingHeaderModel) {
    val rootView: View = View.inflate(context, R.layout.component_external_onboarding_header, null)

    /**
     * Runs after rootView is assigned, since Kotlin runs initializers and init blocks in source
     * order; with rootView declared below, this block would read null and throw.
     */
    init {
        HeaderTextSetter(this, 0)(rootView.findViewById(R.id.super_title))
        HeaderTextSetter(this, 1)(rootView.findViewById(R.id.sub_title))
        HeaderTextSetter(this, 2)(rootView.findViewById(R.id.secondary_title))
    }

    val binding by lazy(ComponentAction(this, 0))
}
