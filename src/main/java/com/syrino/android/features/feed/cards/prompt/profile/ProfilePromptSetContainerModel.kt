package com.syrino.android.features.feed.cards.prompt.profile

import com.syrino.android.features.feed.cards.prompt.FeedHost
import com.syrino.android.features.feed.models.FeedCard

/** The feed card a prompt set container shows. */
class ProfilePromptSetContainerModel(val cardModel: FeedCard) {
    val feedHost = FeedHost()
}
