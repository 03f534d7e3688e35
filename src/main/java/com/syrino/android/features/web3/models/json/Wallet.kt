package com.syrino.android.features.web3.models.json

import java.io.Serializable

/** A crypto wallet linked to the member. */
class Wallet(val id: Long = 0, val address: String = "") : Serializable
