package com.syrino.android.features.feed.cards.prompt.profile.location

import com.syrino.android.ui.components.AvatarBarDataSource

/** The members the location prompt card suggests once it is complete. */
class LocationSuggestedMembersDataSource : AvatarBarDataSource()
