package com.syrino.android.features.live.models

import java.io.Serializable

/** A live broadcast, handed to the live screens as an argument. */
class LiveBroadcast : Serializable {
    companion object {
        @JvmStatic
        fun empty() = LiveBroadcast()
    }
}
