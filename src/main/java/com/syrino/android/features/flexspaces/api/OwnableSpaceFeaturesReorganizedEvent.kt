package com.syrino.android.features.flexspaces.api

import com.syrino.android.app.events.Event

/** A space's features were reordered, so the drawer that lists them is out of date. */
class OwnableSpaceFeaturesReorganizedEvent : Event()
