package com.syrino.android.features.feed.components.polls

/** A poll card's section for a poll asked as a percentage. */
class PollPercentageComposite(pollComponent: PollComponent) : PollComposite(pollComponent)
