package com.syrino.android.data.models

import com.syrino.android.data.json.EventPassData

/** An event post, with its pass once fetched. */
class EventPost(val eventPass: EventPassData, val id: Long = 0)
