package com.syrino.android.features.feed.components

import android.view.View
import app.deeplink.DeferredAction
import com.syrino.android.ui.components.todo.base.BaseComponent
import app.binding.DeferredProvider
import com.syrino.android.databinding.ComponentTagBinding

/** A tag on a post: a tap signals the model (DeferredAction 21). */
class TagComponent(val model: TagModel, override val rootView: View) : BaseComponent() {
    init {
        rootView.setOnClickListener { DeferredAction(this, model.tag, 21).run() }
    }

    val binding by lazy { DeferredProvider(this, 18)() as ComponentTagBinding }
}
