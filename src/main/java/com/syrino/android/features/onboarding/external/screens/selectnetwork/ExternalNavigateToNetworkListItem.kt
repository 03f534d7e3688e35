package com.syrino.android.features.onboarding.external.screens.selectnetwork

/** A saved network in the network list; a tap switches to it. */
class ExternalNavigateToNetworkListItem(val name: String, val networkId: Long?)
