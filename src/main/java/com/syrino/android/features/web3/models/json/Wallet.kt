package com.syrino.android.features.web3.models.json

import java.io.Serializable

/** A member's crypto wallet. */
class Wallet(val id: Long = 0, val address: String = "") : Serializable
