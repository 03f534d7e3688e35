package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

/** LinkedIn's OAuth answer: the access token and how many seconds it lasts. */
class LinkedInTokenData(
    @SerializedName("access_token") val token: String,
    @SerializedName("expires_in") val expiresIn: Long,
)
