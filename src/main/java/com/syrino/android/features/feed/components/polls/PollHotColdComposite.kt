package com.syrino.android.features.feed.components.polls

/** A poll card's section for a poll asked as hot or cold. */
class PollHotColdComposite(pollComponent: PollComponent) : PollComposite(pollComponent)
