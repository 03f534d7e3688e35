package com.syrino.android.features.onboarding.external.component

import android.content.Context
import android.view.View
import app.ui.lambdas.ComponentAction
import app.ui.lambdas.HeaderTextSetter
import com.syrino.android.R

/** The header of an external onboarding screen: its three titles from the model. */
class ExternalOnboardingHeaderComponent(context: Context, val model: ExternalOnboardingHeaderModel) {
    val rootView: View = View.inflate(context, R.layout.component_external_onboarding_header, null)

    init {
        listOf(R.id.super_title, R.id.sub_title, R.id.secondary_title).forEachIndexed { selector, id ->
            HeaderTextSetter(this, selector)(rootView.findViewById(id))
        }
    }

    val binding by lazy(ComponentAction(this, 0))
}
