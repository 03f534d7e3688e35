package com.syrino.android.data.json

class LiveSpaceData(val id: Long, val transmitting: Boolean = false)
