package com.syrino.android.features.onboarding.external.screens

import kotlinx.coroutines.flow.MutableStateFlow

/** The state of the screen that sends the member's network list; set shouldPerformRequest to send it. */
class ExternalNetworkListSendingFragmentModel {
    val shouldPerformRequest = MutableStateFlow(false)
}
