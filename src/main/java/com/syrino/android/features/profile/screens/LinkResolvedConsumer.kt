package com.syrino.android.features.profile.screens

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.json.EmbeddedLinkData
import com.syrino.android.features.profile.components.LinkEditComponent

/** Keeps the link that the backend resolved for a link edit. */
class LinkResolvedConsumer(val component: LinkEditComponent) : MNConsumer<EmbeddedLinkData> {
    override fun acceptThrows(value: EmbeddedLinkData) {
        component.model.isBusy = false
        component.model.link = value
    }
}
