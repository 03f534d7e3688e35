package com.syrino.android.features.live.api

import com.syrino.android.app.events.Event

/** The network's live spaces changed (one started or ended). */
class GlobalLiveSpacesEvent : Event()
