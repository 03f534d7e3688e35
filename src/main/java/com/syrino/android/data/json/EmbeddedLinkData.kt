package com.syrino.android.data.json

/** A link the backend has resolved, as it embeds it. */
class EmbeddedLinkData(val url: String? = null)
