package com.syrino.android.app.analytics

/** The kind of object an analytics event is about. */
enum class ObjectType {
    SHARE,
    SPACE,
    MEMBER_FUNNEL,
    USER,
    BUTTON,
    POST;

    val type get() = name.lowercase()
}
