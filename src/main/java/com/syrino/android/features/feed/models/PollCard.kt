package com.syrino.android.features.feed.models

import com.syrino.android.data.json.PostData

/** A post that is a poll, as the feed shows it. */
class PollCard(post: PostData) : PostCard(post)
