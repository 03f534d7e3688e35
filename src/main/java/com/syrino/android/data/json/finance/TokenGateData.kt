package com.syrino.android.data.json.finance

/** The token a member must hold to take a plan. */
class TokenGateData(val tokenName: String = "") : java.io.Serializable
