package com.syrino.android.features.onboarding.external.screens

import com.syrino.android.data.models.SelectableCategory

/** The categories a new network can pick from. */
class ExternalNetworkCategoryFragmentModel {
    val categories = mutableListOf<SelectableCategory>()
}
