package com.syrino.android.features.web3.models.json.body

/** The request body that adds a wallet to the member's profile. */
class CreateWalletBody(val address: String)
