package com.syrino.android.data.json

import java.io.Serializable

/** An uploaded file as the backend gives it, with the URL it is served from. */
open class AssetData(val assetUrl: String, val id: Long = 0) : Serializable
