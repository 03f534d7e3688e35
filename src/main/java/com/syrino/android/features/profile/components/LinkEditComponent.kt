package com.syrino.android.features.profile.components

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.binding.DeferredProvider
import com.syrino.android.databinding.ComponentLinkEditBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/** Edits one of the links on a profile. */
class LinkEditComponent(context: Context) : BaseComponent() {
    override val rootView: View = ComponentLinkEditBinding.inflate(LayoutInflater.from(context), null, false).root
    val binding by lazy { DeferredProvider(this, 19)() as ComponentLinkEditBinding }
}
