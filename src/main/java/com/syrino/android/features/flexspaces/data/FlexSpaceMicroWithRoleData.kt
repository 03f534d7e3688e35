package com.syrino.android.features.flexspaces.data

/** A space in short, with the member's role in it. */
class FlexSpaceMicroWithRoleData(val id: Long, val name: String?, val role: String?)
