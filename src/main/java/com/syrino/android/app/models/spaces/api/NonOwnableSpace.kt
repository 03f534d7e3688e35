package com.syrino.android.app.models.spaces.api

/** A space no member owns; [EMPTY] stands for none. */
class NonOwnableSpace(id: Long) : FlexSpace(id) {
    companion object {
        @JvmField val EMPTY = NonOwnableSpace(0)
    }
}
