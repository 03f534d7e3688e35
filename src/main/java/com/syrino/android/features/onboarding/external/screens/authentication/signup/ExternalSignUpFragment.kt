package com.syrino.android.features.onboarding.external.screens.authentication.signup

import com.syrino.android.ui.components.ContainerComponent
import com.syrino.android.ui.fragments.MBFragment

/** The sign-up screen; its informer is hidden while the keyboard is open. */
class ExternalSignUpFragment : MBFragment() {
    val informerContainer by lazy { ContainerComponent() }
}
