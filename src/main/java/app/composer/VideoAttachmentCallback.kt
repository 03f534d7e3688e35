package app.composer

import app.deeplink.DeferredAction
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.extensions.gone
import com.syrino.android.extensions.visible
import com.syrino.android.features.content.composer.component.ComposerComponent
import com.syrino.android.features.media.attachments.video.VideoAttachmentComponent
import com.syrino.android.features.media.data.LocalFileInfo

/** A video was uploaded to the composer's draft: its progress reads 100, then its attachment view shows (its Remove takes it off). */
class VideoAttachmentCallback(val attachment: VideoAttachmentComponent, val composer: ComposerComponent) : MNConsumer<LocalFileInfo> {
    override fun acceptThrows(value: LocalFileInfo) = DeferredAction(composer.model, MNAction {
        attachment.rootView.tag = value.uri
        attachment.rootView.visible()
        attachment.model.onRemoveAttachment = MNAction { composer.model.draftPost.assets -= value; attachment.rootView.gone() }
    }, 2).run()
}
