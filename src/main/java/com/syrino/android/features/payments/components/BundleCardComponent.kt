/*
 * Wraps one inflated bundle card view as a component, and makes its binding on first use.
 */
package com.syrino.android.features.payments.components

import android.content.Context
import android.view.View
import app.dispatch4.SwitchedLambda
import com.syrino.android.R
import com.syrino.android.ui.components.todo.base.BaseComponent

/** Its view is layout/component_bundle_card.xml; [binding] binds that view. */
class BundleCardComponent(context: Context) : BaseComponent() {
    /**
     * Inflated at construction with no parent view.
     */
    override val rootView: View = View.inflate(context, R.layout.component_bundle_card, null)
    /**
     * Made by SwitchedLambda kind 24 the first time binding is read, then reused.
     */
    val binding by lazy(SwitchedLambda(this, 24))
}
