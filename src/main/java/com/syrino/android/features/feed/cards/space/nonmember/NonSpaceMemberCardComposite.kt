package com.syrino.android.features.feed.cards.space.nonmember

import com.syrino.android.features.feed.cards.space.SpaceCardModel

/** A feed card for a space the member is not in. */
class NonSpaceMemberCardComposite(val model: SpaceCardModel)
