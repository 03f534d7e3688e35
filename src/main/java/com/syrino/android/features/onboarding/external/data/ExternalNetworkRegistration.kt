package com.syrino.android.features.onboarding.external.data

/** The network a member is creating during onboarding. */
class ExternalNetworkRegistration {
    var name: String? = null
}
