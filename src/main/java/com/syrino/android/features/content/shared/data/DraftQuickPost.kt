package com.syrino.android.features.content.shared.data

/** The draft of a quick post written from the feed's composer. */
class DraftQuickPost : BaseDraft()
