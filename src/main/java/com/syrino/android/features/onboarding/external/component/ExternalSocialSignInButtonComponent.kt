/*
 * Inflates the social sign-in button layout with the given context and no parent; its binding is
 * produced on first read by ComponentAction selector 2.
 */
package com.syrino.android.features.onboarding.external.component

import android.content.Context
import android.view.View
import app.ui.lambdas.ComponentAction
import com.syrino.android.R

/** Its view is layout/component_social_signin_button.xml; [binding] binds that view. */
class ExternalSocialSignInButtonComponent(context: Context) {
    val rootView: View = View.inflate(context, R.layout.component_social_signin_button, null)
    val binding by lazy(ComponentAction(this, 2))
}
