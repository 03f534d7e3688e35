package com.syrino.android.data.json

import java.io.Serializable

/** An uploaded video, with its thumbnail and whether captions are on. */
class VideoAssetData(var thumbnailUrl: String? = null, var thumbnailId: Long? = null, val isCaptionsEnabled: Boolean = false, assetUrl: String = "", id: Long = 0) : AssetData(assetUrl, id), Serializable
