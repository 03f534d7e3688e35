package com.syrino.android.app.models.spaces.features.api

/** A space's MemberList feature; parentId is the space it belongs to. */
class MemberList(val parentId: Long)
