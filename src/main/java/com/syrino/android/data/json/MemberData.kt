package com.syrino.android.data.json

import app.callbacks.DispatchCallback

class MemberData(val id: Long, val name: String = "") {
    constructor() : this(0)

    // Logs a click on this member in a custom field segment's member list.
    val logSegmentListClick = DispatchCallback(this, 17)
}
