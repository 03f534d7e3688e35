package com.syrino.android.app.models.spaces.features.api

/** A space's Feed feature; parentId is the space it belongs to. */
class Feed(val parentId: Long)
