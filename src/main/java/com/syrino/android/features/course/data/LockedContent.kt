package com.syrino.android.features.course.data

import com.syrino.android.data.json.HeaderVideoData

/** What a locked space shows before it is unlocked: its header video. */
class LockedContent(val headerVideo: HeaderVideoData)
