package com.syrino.android.features.profile.screens

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.profile.components.LinkEditComponent

/** Takes back a link edit; kind 1: its text is no link that resolves, so it shows an error. */
class ItemConsumer(val component: LinkEditComponent, val kind: Int) : MNConsumer<LinkEditComponent> {
    override fun acceptThrows(value: LinkEditComponent) {
        value.model.isBusy = false
        value.model.hasError = true
    }
}
