package com.syrino.android.features.onboarding.external.data

import com.syrino.android.data.models.SelectableCategory

/** A network being created: the categories it can pick. */
class ExternalNetworkRegistration {
    val categories = mutableListOf<SelectableCategory>()
}
