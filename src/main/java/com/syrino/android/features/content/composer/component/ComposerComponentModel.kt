package com.syrino.android.features.content.composer.component

import com.syrino.android.features.chat.fragments.ChatFragmentAction
import com.syrino.android.features.feed.screens.PostFragment
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.content.shared.data.DraftPost
import com.syrino.android.features.feed.models.PostCard

/** What the composer shows; markDirty() has its component show the changes. */
class ComposerComponentModel {
    var hint: MNString? = null
    var onDirty: MNAction? = null

    fun setHintText(text: MNString) {
        hint = text
    }

    fun markDirty() {
        onDirty?.run()
    }

    // The most characters a message may have.
    var inputLimit = 0

    // Upload progress in percent, handed in through uploadProgress.
    var uploadedPercent = 0
    val uploadProgress = MNConsumer<Int> { uploadedPercent = it; markDirty() }

    // The post the composer writes.
    val draftPost = DraftPost<PostCard>()

    // Video messages can't be sent: an attached video is refused with a toast on fragment.
    fun checkVideo(fragment: PostFragment) = ChatFragmentAction(this, fragment, 11).run()
}
