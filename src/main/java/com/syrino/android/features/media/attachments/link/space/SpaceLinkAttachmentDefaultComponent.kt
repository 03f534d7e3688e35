/*
 * Shows a space link in its default form; each tap on the root view runs ViewClickAction with this
 * component and selector 21.
 */
package com.syrino.android.features.media.attachments.link.space

import android.view.LayoutInflater
import android.view.View
import app.ui.lambdas3.ComponentBindingProvider
import com.syrino.android.contexts.MBApplication
import com.syrino.android.databinding.ComponentSpaceLinkAttachmentBinding
import com.syrino.android.ui.components.todo.base.BaseComponent
import app.actions4.ViewClickAction

class SpaceLinkAttachmentDefaultComponent : BaseComponent() {
    override val rootView: View = ComponentSpaceLinkAttachmentBinding.inflate(LayoutInflater.from(MBApplication.instance), null, false).root
    /**
     * Built on first read by ComponentBindingProvider selector 25, not kept from the inflation
     * above; a result of another type fails the cast with ClassCastException.
     */
    val binding by lazy { ComponentBindingProvider(this, 25)() as ComponentSpaceLinkAttachmentBinding }

    val model = SpaceLinkAttachmentModel()

    init {
        rootView.setOnClickListener { ViewClickAction(this, 21).run() }
    }
}
