package com.syrino.android.features.feed.components

import com.syrino.android.features.feed.models.PostCard

/** A post card's state: the post it shows. */
class PostCardCompositeModel(val cardModel: PostCard)
