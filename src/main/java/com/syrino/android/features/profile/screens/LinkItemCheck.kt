package com.syrino.android.features.profile.screens

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.profile.components.LinkEditModel
import kotlin.jvm.internal.Ref

/** Checks each personal link being edited: kind 0 sets invalid when a link is in error. */
class LinkItemCheck(private val invalid: Ref.BooleanRef, private val kind: Int) : MNConsumer<LinkEditModel> {
    override fun acceptThrows(value: LinkEditModel) {
        if (value.hasError) invalid.element = true
    }
}
