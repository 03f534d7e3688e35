package com.syrino.android.data.json.finance

/** The token a plan's holders must own; no name when the plan has no token gate. */
class TokenGateData(val tokenName: String = "")
