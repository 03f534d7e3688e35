package com.syrino.android.app.analytics

/** Where a click analytics event comes from. */
enum class ClickEvent {
    MEMBER_PROFILE_FROM_CUSTOM_FIELD_SEGMENT_MEMBER_LIST,
    CUSTOM_FIELD_SEGMENT_FROM_SEARCH,
}
