package com.syrino.android.app.models.spaces.api

import java.io.Serializable

/** A space in the network. */
open class FlexSpace(val id: Long) : Serializable
