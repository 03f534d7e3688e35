/*
 * Wraps one inflated membership status step view as a component, and makes its binding on first
 * use.
 */
package com.syrino.android.features.onboarding.internal.screens.user.membershipstatus.components

import android.content.Context
import android.view.View
import app.dispatch4.SwitchedLambda
import com.syrino.android.R
import com.syrino.android.ui.components.todo.base.BaseComponent

/** Its view is layout/component_membership_status_step.xml; [binding] binds that view. */
class InternalMembershipStatusStepComponent(context: Context) : BaseComponent() {
    /**
     * Inflated at construction with no parent, so it is not yet attached to any layout.
     */
    override val rootView: View = View.inflate(context, R.layout.component_membership_status_step, null)
    /**
     * Made by SwitchedLambda kind 3 the first time it is read, then kept.
     */
    val binding by lazy(SwitchedLambda(this, 3))
}
