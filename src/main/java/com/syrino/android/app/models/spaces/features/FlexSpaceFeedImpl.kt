package com.syrino.android.app.models.spaces.features

/** The feed of a space: parentId is the space's id and data the space's own data. */
class FlexSpaceFeedImpl(val parentId: Long, val data: Any)
