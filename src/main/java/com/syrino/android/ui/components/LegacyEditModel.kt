package com.syrino.android.ui.components

/** An edit field's state: while its events are suspended or it is disabled, it takes no clicks. */
class LegacyEditModel {
    var eventsSuspended = false
    var enabled = true

    fun areEventsSuspended() = eventsSuspended

    fun isEnabled() = enabled
}
