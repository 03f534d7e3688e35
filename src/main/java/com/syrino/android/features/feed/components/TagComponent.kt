package com.syrino.android.features.feed.components

import android.view.View
import app.deeplink.DeferredAction
import app.actions4.ViewClickAction
import com.syrino.android.ui.components.todo.base.BaseComponent
import app.binding.DeferredProvider
import com.syrino.android.databinding.ComponentTagBinding

/** A tag on a post: a tap signals the model (DeferredAction 21, run as ViewClickAction 27). */
class TagComponent(val model: TagModel, override val rootView: View) : BaseComponent() {
    init {
        rootView.setOnClickListener { ViewClickAction(DeferredAction(this, model.tag, 21), 27).run() }
    }

    val binding by lazy { DeferredProvider(this, 18)() as ComponentTagBinding }
}
