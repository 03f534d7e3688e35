/*
 * Wraps a BaseAttachmentModel in a component whose root is a plain ImageView made from the given
 * context.
 */
package com.syrino.android.features.media.attachments

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.syrino.android.ui.components.todo.base.BaseComponent

/** Shows an image or video attachment. */
class MediaAttachmentComponent(context: Context, val model: BaseAttachmentModel) : BaseComponent() {
    override val rootView: View = ImageView(context)
}
