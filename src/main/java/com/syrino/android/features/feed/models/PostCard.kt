package com.syrino.android.features.feed.models

import com.syrino.android.data.json.MemberData
import com.syrino.android.data.json.ListData
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.json.PostData
import com.syrino.android.data.json.VideoThumbnailCapturedData
import com.syrino.android.data.json.VideoTranscodingFinishedData
import com.syrino.android.data.models.User
import java.io.Serializable
import com.syrino.android.data.models.Event

/** A post as the feed shows it; shareUrl is its public link. */
open class PostCard(val post: PostData) : FeedCard(post.id.toString()), Serializable {
    val postId get() = post.id

    val shareUrl get() = post.shareUrl

    // Members edit their own posts.
    val canCurrentUserEdit get() = post.authorId == User.current().id

    // The post's type as members read it: "event", "post" ...
    val postTypeFriendly get() = post.type.replace('_', ' ')

    var mainVideoExternalAssetId: String? = null
    var mainVideoThumbnailUrl: String? = null
    var mainVideoAssetStatus: String? = null

    fun updateFromRealtime(data: VideoThumbnailCapturedData) {
        mainVideoThumbnailUrl = data.thumbnailUrl
    }

    fun updateFromRealtime(data: VideoTranscodingFinishedData) {
        mainVideoAssetStatus = data.assetStatus
    }

    val postTypePluralFriendly get() = postTypeFriendly + "s"

    companion object {
        // An event post is made an EventCard, for its event's options, and a poll a PollCard.
        @JvmStatic
        fun create(data: PostData) = if (data.type == "event") EventCard(data, Event(data.id, data.recurring, 0, data.creatorOnlyRsvp))
            else if (data.type == "poll") PollCard(data, PollCard.Choices(data.choices), data.areAnswersPublic) else PostCard(data)
    }

    // Loads a post's cheers; [cheers] are those loaded.
    class CheerLoader(val postId: Long) {
        var cheers = listOf<Any?>()

        companion object {
            @JvmStatic
            fun handleLoadedCheers(loader: CheerLoader, consumer: MNConsumer<Any?>, data: ListData<*>) {
                loader.cheers = data.items
                consumer.accept(data.items)
            }
        }
    }

    // The member the post is attributed to, its author.
    val attributedUser get() = MemberData(post.authorId)
}
