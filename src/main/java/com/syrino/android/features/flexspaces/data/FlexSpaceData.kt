package com.syrino.android.features.flexspaces.data

class FlexSpaceData(val name: String, val isMember: Boolean = false)
