package com.syrino.android.features.onboarding.external.data

/** What the member enters while onboarding to sign in. */
class ExternalUserCredentials {
    var email = ""
    var password = ""
}
