package com.syrino.android.features.feed.cards.prompt.profile.base

/** One profile prompt; itemTypeText names what it asks for, such as "Profile photo". */
class IndividualProfilePrompt(val itemTypeText: String)
