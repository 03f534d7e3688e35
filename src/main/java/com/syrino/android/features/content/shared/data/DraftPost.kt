package com.syrino.android.features.content.shared.data

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.features.media.data.LocalFileInfo
import com.syrino.android.presenters.utils.SubscriptionHandler

/** A post being written, and the files attached to it so far. */
class DraftPost<T : PostCard> {
    val assets = mutableListOf<LocalFileInfo>()

    // Uploads file and attaches it to the draft; it is sent with the post.
    fun attachAsset(context: SubscriptionHandler, onAttached: MNConsumer<LocalFileInfo>, onError: MNConsumer<CommandError>, file: LocalFileInfo) =
        NetworkPresenter.uploadAsset(file, { assets += file; onAttached.accept(file) }, onError)

    val hasUploadedVideoAsset get() = assets.any { it.mimeType?.startsWith("video/") == true }
}
