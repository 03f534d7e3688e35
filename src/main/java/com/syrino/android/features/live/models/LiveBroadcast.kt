package com.syrino.android.features.live.models

import com.syrino.android.app.models.strings.MNString

/** A live broadcast being set up: its title. */
class LiveBroadcast {
    var title = MNString.EMPTY
}
