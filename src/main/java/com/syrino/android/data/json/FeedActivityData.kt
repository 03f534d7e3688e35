package com.syrino.android.data.json

/** Whether a space's feed has activity the member has not seen. */
class FeedActivityData(val hasNewActivity: Boolean = false)
