package com.syrino.android.features.onboarding.external.screens.start.splash.components

import android.view.View
import android.widget.ImageView
import app.lambdas4.MultiActionConsumer

/** A splash screen's view, whose logo fades in once. */
abstract class ExternalSplashBaseComponent {
    abstract val rootView: View
    private val model = ExternalSplashModel()

    fun getModel() = model

    fun isViewAvailable() = rootView.isAttachedToWindow

    // Runs the logo's fade (its image's transition) when the splash shows.
    fun fadeIn(image: ImageView?) = MultiActionConsumer(this, image, 22).accept(null)
}
