package com.syrino.android.app.models.spaces.features.api

/** A space's Event feature; parentId is the space it belongs to. */
class Event(val parentId: Long)
