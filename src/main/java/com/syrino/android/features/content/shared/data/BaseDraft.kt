package com.syrino.android.features.content.shared.data

import app.callbacks.dispatch.SwitchConsumer
import com.syrino.android.app.network.Command
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.AssetData
import com.syrino.android.data.json.EmbeddedLinkData
import com.syrino.android.features.media.data.FileInfo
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

    // The file being uploaded for the draft, and whether its upload runs.
    var pendingFileInfo = FileInfo.empty
    var isUploading = false
    val hasPendingVideoAsset get() = pendingFileInfo.isVideo
    var embeddedLink = EmbeddedLinkData()

    // Uploads file for the draft; onUploaded runs once it is attached, onFailure hears why it was not.
    fun uploadFile(file: FileInfo, onUploaded: MNAction, onFailure: MNConsumer<CommandError>) {
        pendingFileInfo = file
        isUploading = true
        NetworkPresenter.uploadAsset(file, SwitchConsumer(this, onUploaded, 10), SwitchConsumer(this, onFailure, 11))
    }

    // The uploaded video and the newest uploaded image; setting either changes the draft.
    var videoAsset: VideoAssetData
        get() = attachedVideoAsset
        set(value) {
            attachedVideoAsset = value
            notifyAssetChange()
        }
    var asset: AssetData
        get() = newAsset()
        set(value) {
            imageAssets += value
            notifyAssetChange()
        }

    @Suppress("UNCHECKED_CAST")
    val isDirtyFlow get() = dirtyState as MutableStateFlow<Boolean>
}
