package com.syrino.android.data.json

/** A place the member picked: its name as shown. */
class LocationData(val location: String)
