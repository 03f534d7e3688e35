/*
 * Shows a space link in its small form; each tap on the root view runs ViewClickAction with this
 * component and selector 22.
 */
package com.syrino.android.features.media.attachments.link.space

import android.view.LayoutInflater
import android.view.View
import app.ui.lambdas3.ComponentBindingProvider
import com.syrino.android.contexts.MBApplication
import com.syrino.android.databinding.ComponentSpaceLinkSmallAttachmentBinding
import com.syrino.android.ui.components.todo.base.BaseComponent
import app.actions4.ViewClickAction

class SpaceLinkAttachmentSmallComponent : BaseComponent() {
    override val rootView: View = ComponentSpaceLinkSmallAttachmentBinding.inflate(LayoutInflater.from(MBApplication.instance), null, false).root
    /**
     * Built on first read by ComponentBindingProvider selector 26, not kept from the inflation
     * above; a result of another type fails the cast with ClassCastException.
     */
    val binding by lazy { ComponentBindingProvider(this, 26)() as ComponentSpaceLinkSmallAttachmentBinding }

    val model = SpaceLinkAttachmentModel()

    init {
        rootView.setOnClickListener { ViewClickAction(this, 22).run() }
    }
}
