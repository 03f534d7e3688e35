package com.syrino.android.app.analytics

/** What the member did, as an analytics event names it. */
enum class Action(val action: String) {
    CLICK("click"),
}
