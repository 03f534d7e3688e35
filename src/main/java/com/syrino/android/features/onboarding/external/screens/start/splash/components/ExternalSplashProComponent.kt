/*
 * Plain splash variant; the base class supplies its fade and its model.
 */
package com.syrino.android.features.onboarding.external.screens.start.splash.components

import android.content.Context
import android.view.View
import app.deferred.DispatchedAction
import com.syrino.android.R

/** Its view is layout/splash_fragment.xml; [binding] binds that view. */
class ExternalSplashProComponent(context: Context) : ExternalSplashBaseComponent() {
    /**
     * This is the view the base class checks for window attachment.
     */
    override val rootView: View = View.inflate(context, R.layout.splash_fragment, null)
    val binding by lazy(DispatchedAction(this, 26))
}
