package com.syrino.android.data.models

import java.io.Serializable

/** A video that the app plays. */
class VideoSource(val id: Long, val url: String) : Serializable
