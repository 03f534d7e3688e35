/*
 * Stacks three views in one LinearLayout, which is horizontal by default: the attachment
 * component, a progress bar and a plain options view. The show methods only toggle visibility.
 * refreshState copies the draft's attachment from the shared ComposerBarModel into the attachment
 * component's own model.
 */
package com.syrino.android.features.content.shared

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.syrino.android.extensions.visible
import com.syrino.android.features.media.attachments.MediaAttachmentComponent
import com.syrino.android.features.media.attachments.MediaAttachmentModel
import com.syrino.android.ui.components.todo.base.BaseComponent

/** The bar under a composer: the draft's attachment, its upload progress and the video options. */
class ComposerBarComponent(context: Context, val model: ComposerBarModel) : BaseComponent() {
    /**
     * Starts with its own new MediaAttachmentModel, not tied to the draft, so it shows the draft's
     * attachment only after refreshState runs.
     */
    val attachmentComponent = MediaAttachmentComponent(context, MediaAttachmentModel())
    val uploadProgress = ProgressBar(context)
    val videoOptions = View(context)
    override val rootView: View = LinearLayout(context).apply {
        addView(attachmentComponent.rootView)
        addView(uploadProgress)
        addView(videoOptions)
    }

    fun resolveString(res: Int) = rootView.context.getString(res)

    fun showUploadProgress(show: Boolean) = uploadProgress.visible(show)

    fun showVideoOptions(show: Boolean) = videoOptions.visible(show)

    // Shows the draft's attachment again.
    fun refreshState() {
        // The attachment is set before markDirty, so anything reacting to the dirty mark reads the
        // new value; with two images and a video, the second image is shown.
        attachmentComponent.model.attachment = model.draft.toAttachment()
        attachmentComponent.model.markDirty()
    }
}
