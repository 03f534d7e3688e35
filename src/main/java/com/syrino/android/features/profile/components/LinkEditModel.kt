package com.syrino.android.features.profile.components

import com.syrino.android.data.json.EmbeddedLinkData

/** A personal link being edited: busy while it resolves, then resolved or in error. */
class LinkEditModel {
    var isBusy = false
    var hasError = false
    var link: EmbeddedLinkData? = null
    val hasResolvedLink get() = link != null

    fun markBusy() {
        isBusy = true
    }
}
