/*
 * Inflates the "signed in as" row; each tap hands the row's model to a new SwitchConsumer selector
 * 14, and the binding comes lazily from ComponentAction selector 1.
 */
package com.syrino.android.features.onboarding.external.component

import android.content.Context
import android.view.View
import app.actions4.SwitchConsumer
import app.ui.lambdas.ComponentAction
import com.syrino.android.R

/** Its view is layout/component_signed_in_as.xml; [binding] binds that view. */
class ExternalSignedInAsComponent(context: Context) {
    val rootView: View = View.inflate(context, R.layout.component_signed_in_as, null)
    val binding by lazy(ComponentAction(this, 1))
    val model = ExternalSignedInAsModel()

    init {
        rootView.setOnClickListener { SwitchConsumer(14).accept(model) }
    }
}
