package com.syrino.android.features.settings.viewmodels

import kotlinx.coroutines.flow.MutableStateFlow

/** The private responses setting: whether commenters can see private responses. */
class SettingsPrivateResponsesFragmentModel {
    val commentCanSeePrivateResponses = MutableStateFlow(false)
}
