package com.syrino.android.features.onboarding.external.data

import com.syrino.android.data.models.SelectableCategory

/** The network a member is creating during onboarding, and the categories it can pick. */
class ExternalNetworkRegistration {
    var name: String? = null
    val categories = mutableListOf<SelectableCategory>()
}
