package com.syrino.android.features.flexspaces.api

import java.io.Serializable

/** A collection that groups spaces in the drawer. */
class FlexSpaceCollection(val id: Long) : Serializable
