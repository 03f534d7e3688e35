/*
 * Inflates the image attachment layout with no parent, so whoever shows this component must add
 * rootView to a container.
 */
package com.syrino.android.features.media.attachments.image

import android.content.Context
import android.view.View
import app.dispatch4.SwitchedLambda
import com.syrino.android.R
import com.syrino.android.ui.components.todo.base.BaseComponent

/** Its view is layout/component_image_attachment.xml; [binding] binds that view. */
class ImageAttachmentComponent(context: Context) : BaseComponent() {
    override val rootView: View = View.inflate(context, R.layout.component_image_attachment, null)
    /**
     * Built on first access, after rootView exists.
     */
    val binding by lazy(SwitchedLambda(this, 2))
}
