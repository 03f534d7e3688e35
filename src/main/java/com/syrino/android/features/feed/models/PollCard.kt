package com.syrino.android.features.feed.models

import com.syrino.android.data.json.PostData

/** A poll post as the feed shows it. */
class PollCard(post: PostData, val choices: PollChoices) : PostCard(post)
