package com.syrino.android.app.analytics

/** The analytics event of a member viewing a screen. */
class ViewScreenAnalyticsEventModel(val viewScreenEvent: ViewScreenEvent, val objectType: ObjectType)
