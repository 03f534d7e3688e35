/*
 * Shows a video attached to a draft: the layout is inflated with the given context and no parent,
 * and a tap on its remove view runs ViewClickAction with the model rather than the component,
 * selector 26.
 */
package com.syrino.android.features.media.attachments.video

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.actions4.ViewClickAction
import app.binding.DeferredProvider
import com.syrino.android.R
import com.syrino.android.databinding.ComponentVideoAttachmentBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/** A video attached to a post or draft. */
class VideoAttachmentComponent(context: Context) : BaseComponent() {
    override val rootView: View = ComponentVideoAttachmentBinding.inflate(LayoutInflater.from(context), null, false).root
    val binding by lazy { DeferredProvider(this, 3)() as ComponentVideoAttachmentBinding }
    val model = VideoAttachmentModel()

    init {
        // The layout must contain R.id.remove; without it findViewById yields null and
        // construction throws NullPointerException here.
        rootView.findViewById<View>(R.id.remove).setOnClickListener { ViewClickAction(model, 26).run() }
    }
}
