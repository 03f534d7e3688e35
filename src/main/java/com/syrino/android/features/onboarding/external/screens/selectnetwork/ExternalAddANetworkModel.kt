package com.syrino.android.features.onboarding.external.screens.selectnetwork

/** The "add a network" row of the network list. */
class ExternalAddANetworkModel
