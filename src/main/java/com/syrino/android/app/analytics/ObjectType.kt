package com.syrino.android.app.analytics

/** What an analytics event is about. */
enum class ObjectType { MEMBER_FUNNEL }
