package com.syrino.android.data.json

import java.io.Serializable

/** What a calendar needs to add an event; times in epoch milliseconds. */
class EventExportData(val title: String, val startTime: Long, val endTime: Long, val location: String? = null, val description: String? = null) : Serializable
