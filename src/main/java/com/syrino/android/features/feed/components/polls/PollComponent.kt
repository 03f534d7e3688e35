package com.syrino.android.features.feed.components.polls

/** A poll's choices; its state is in [model]. */
class PollComponent(val model: PollModel)
