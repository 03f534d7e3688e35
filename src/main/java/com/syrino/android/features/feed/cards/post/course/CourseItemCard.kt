package com.syrino.android.features.feed.cards.post.course

import com.syrino.android.data.json.PostData
import com.syrino.android.features.feed.models.PostCard

/** A course's item as a card in the feed; tapping its main image opens it. */
class CourseItemCard(post: PostData) : PostCard(post)
