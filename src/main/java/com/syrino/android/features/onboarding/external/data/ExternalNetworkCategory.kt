package com.syrino.android.features.onboarding.external.data

/** A kind of network a member may choose while onboarding. */
class ExternalNetworkCategory(val name: String) {
    var isSelected = false
}
