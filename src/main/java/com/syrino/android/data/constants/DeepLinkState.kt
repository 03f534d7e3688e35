package com.syrino.android.data.constants

/** Where deep link handling stands; READY takes the next link. */
enum class DeepLinkState {
    READY
}
