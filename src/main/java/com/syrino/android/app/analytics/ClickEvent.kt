package com.syrino.android.app.analytics

/** Where a click analytics event comes from. */
enum class ClickEvent {
    MEMBER_PROFILE_FROM_CUSTOM_FIELD_SEGMENT_MEMBER_LIST,
    CUSTOM_FIELD_SEGMENT_FROM_SEARCH,
    GLOBAL_COLLAPSED_LIVESTREAM_PREVIEW_COMPONENT,
    GLOBAL_EXPANDED_LIVESTREAM_PREVIEW_COMPONENT,
}
