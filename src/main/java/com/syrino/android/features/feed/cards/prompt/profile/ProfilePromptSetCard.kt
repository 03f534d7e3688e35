package com.syrino.android.features.feed.cards.prompt.profile

import com.syrino.android.features.feed.cards.prompt.profile.base.IndividualProfilePromptCard
import com.syrino.android.features.feed.models.FeedCard

/** A feed card holding a row of profile prompt cards. */
class ProfilePromptSetCard(id: String, val promptCards: List<IndividualProfilePromptCard>) : FeedCard(id)
