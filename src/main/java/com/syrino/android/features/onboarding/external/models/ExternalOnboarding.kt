/*
 * Keeps the onboarding flow's shared state in one process-wide object: credentials, navigator,
 * access request and network registration are created on first access and, as vals, never
 * replaced, so their contents carry over between flows unless cleared. createNetwork sends
 * networkRegistration.name, which may still be null, and wraps onError in SwitchingConsumer
 * selector 21 through an unchecked cast.
 */
package com.syrino.android.features.onboarding.external.models

import app.callbacks.SwitchingConsumer
import com.syrino.android.features.onboarding.external.data.ExternalUserCredentials
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.features.onboarding.external.screens.ExternalOnboardingStepFragment
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.onboarding.external.data.ExternalNetworkRegistration

/** The onboarding flow's shared state. */
object ExternalOnboarding {
    val userCredentials = ExternalUserCredentials()
    val navigator = ExternalOnboardingNavigator()
    val requestAccess = ExternalRequestAccess()

    // A flow is running while one of its screens is on top.
    fun isActive() = FragmentNavigator.getCurrentFragment() is ExternalOnboardingStepFragment

    val networkRegistration = ExternalNetworkRegistration()

    // Creates the network named in networkRegistration.
    fun createNetwork(onSuccess: MNConsumer<Any>, onError: MNConsumer<CommandError>) =
        NetworkPresenter.createNetwork(networkRegistration.name, onSuccess, SwitchingConsumer(21, onError as MNConsumer<Any?>))
}
