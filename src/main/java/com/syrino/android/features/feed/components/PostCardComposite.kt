package com.syrino.android.features.feed.components

import android.view.View
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.ui.components.todo.base.BaseComponent
import android.view.LayoutInflater
import app.binding.DeferredProvider

/** A post in the feed, shown through rootView. */
class PostCardComposite(val postCard: PostCard, override val rootView: View) : BaseComponent() {
    val layoutInflater by lazy { DeferredProvider(this, 17)() as LayoutInflater }

    val model = PostCardCompositeModel(postCard)

    // The post's video is still being transcoded.
    fun isVideoProcessing() = postCard.mainVideoExternalAssetId != null && postCard.mainVideoAssetStatus != "ready"
}
