package com.syrino.android.features.feed.cards.space.member

import com.syrino.android.features.feed.cards.space.SpaceCardModel

/** A feed card for a space the member is in. */
class SpaceMemberCardComposite(val model: SpaceCardModel)
