package com.syrino.android.app.analytics

/** Where a share analytics event comes from. */
enum class ShareEvent {
    MEMBERS_EXPLORE_EMPTY_SPACE_INVITE_LINK,
}
