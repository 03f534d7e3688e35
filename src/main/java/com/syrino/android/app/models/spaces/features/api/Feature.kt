package com.syrino.android.app.models.spaces.features.api

import com.syrino.android.features.flexspaces.data.OwnableSpaceFeature

/** A feature a space has turned on; ownable is its tab in the space's screen, if it has one. */
class Feature(private val ownable: OwnableSpaceFeature?) {
    fun toOwnableSpaceFeature() = ownable
}
