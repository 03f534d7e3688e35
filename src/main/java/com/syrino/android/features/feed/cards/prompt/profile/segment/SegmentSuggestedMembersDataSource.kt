package com.syrino.android.features.feed.cards.prompt.profile.segment

import com.syrino.android.ui.components.AvatarBarDataSource

/** The members the segment prompt card suggests once it is complete. */
class SegmentSuggestedMembersDataSource : AvatarBarDataSource()
