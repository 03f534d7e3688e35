package com.syrino.android.features.welcomechecklist.models.data

import com.syrino.android.features.feed.models.PostCard

/** One item of the welcome checklist: the post it opens. */
class WelcomeChecklistItem(val data: PostCard)
