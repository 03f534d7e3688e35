package com.syrino.android.features.feed.components.polls

/** A poll card's section for a poll asked as multiple choice. */
class PollMultipleChoiceComposite(pollComponent: PollComponent) : PollComposite(pollComponent)
