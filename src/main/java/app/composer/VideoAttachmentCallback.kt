package app.composer

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.extensions.visible
import com.syrino.android.features.content.composer.component.ComposerComponent
import com.syrino.android.features.media.attachments.video.VideoAttachmentComponent
import com.syrino.android.features.media.data.LocalFileInfo

/** A video was attached to the composer's draft: its attachment view shows and the composer redraws. */
class VideoAttachmentCallback(val attachment: VideoAttachmentComponent, val composer: ComposerComponent) : MNConsumer<LocalFileInfo> {
    override fun acceptThrows(value: LocalFileInfo) {
        attachment.rootView.tag = value.uri
        attachment.rootView.visible()
        composer.model.markDirty()
    }
}
