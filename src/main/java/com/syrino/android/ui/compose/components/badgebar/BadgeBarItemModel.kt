package com.syrino.android.ui.compose.components.badgebar

/** One badge in a member's badge bar. */
class BadgeBarItemModel(val badgeId: Long)
