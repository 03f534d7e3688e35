package com.syrino.android.app.models.spaces.api

/** A space that members own and run. */
class OwnableSpace(val id: Long, val hostSiloName: String = "")
