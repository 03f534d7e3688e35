package com.syrino.android.features.feed.components.polls

/** The poll section of a post card. */
class PollComposite(val pollComponent: PollComponent)
