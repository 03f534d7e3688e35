package com.syrino.android.features.web3.models.json

/** A crypto wallet linked to the member. */
class Wallet(val id: Long, val address: String)
