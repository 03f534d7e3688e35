package com.syrino.android.features.onboarding.external.screens.authentication.signin

import com.syrino.android.ui.components.ContainerComponent
import com.syrino.android.ui.fragments.MBFragment

/** The sign-in screen; its informer is hidden while the keyboard is open. */
class ExternalSignInFragment : MBFragment() {
    var informerContainer: ContainerComponent? = null
}
