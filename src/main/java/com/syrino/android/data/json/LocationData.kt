package com.syrino.android.data.json

import java.io.Serializable

/** A place a member picked, by name and coordinates. */
class LocationData(val name: String, val latitude: Double = 0.0, val longitude: Double = 0.0) : Serializable
