package com.syrino.android.app.models.spaces.features.api

/** A space's Discovery feature; parentId is the space it belongs to. */
class Discovery(val parentId: Long)
