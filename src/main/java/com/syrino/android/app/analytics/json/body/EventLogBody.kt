package com.syrino.android.app.analytics.json.body

/** One analytics event as the backend takes it. */
class EventLogBody(val name: String, val action: String, val objectType: String, val objectId: String, val spaceId: Long? = null)
