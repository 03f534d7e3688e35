package com.syrino.android.features.content.shared.data

import com.syrino.android.app.network.Command
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.data.json.AssetData
import com.syrino.android.data.json.VideoAssetData
import java.io.Serializable
import app.binding.DeferredProvider
import kotlinx.coroutines.flow.MutableStateFlow

/** A post being written, with the assets uploaded for it; a change to them makes it dirty. */
abstract class BaseDraft : Serializable {
    // The video uploaded for this draft, and the one the post being edited already has.
    lateinit var attachedVideoAsset: VideoAssetData
    lateinit var existingVideo: VideoAssetData
    // Images uploaded for this draft, newest last.
    val imageAssets = mutableListOf<AssetData>()
    var captionsEnabled = false
    var onAssetChange: MNAction? = null
    private var dirty = false

    val hasUploadedVideoAsset get() = ::attachedVideoAsset.isInitialized
    val hasAnyVideo get() = hasUploadedVideoAsset || ::existingVideo.isInitialized
    val hasUploadedImageAsset get() = imageAssets.isNotEmpty()

    fun newAsset() = imageAssets.last()

    fun isDirty() = dirty

    fun notifyAssetChange() {
        dirty = true
        onAssetChange?.run()
    }

    // What the composer shows as the attachment: the newest image, else the uploaded video.
    fun toAttachment(): Serializable? = imageAssets.lastOrNull() ?: if (hasUploadedVideoAsset) attachedVideoAsset else null

    // Whether the draft had changes when this was first read.
    val dirtyState by lazy { DeferredProvider(this, 21)() as MutableStateFlow<*> }

    // The command the draft waits on; a new one replaces it.
    var command: Command? = null
}
