package com.syrino.android.features.feed.cards.post

/** The model of a story card. */
class StoryModel
