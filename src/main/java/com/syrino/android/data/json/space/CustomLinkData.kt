package com.syrino.android.data.json.space

/** A link the network adds to its drawer. */
class CustomLinkData(val url: String)
