package com.syrino.android.ui.views

/** What an avatar shows beside the picture: its activity indicator, and the count in it. */
class AvatarModel(
    val showActivityIndicator: Boolean = false,
    val isActivityIndicatorZero: Boolean = false,
    val activityIndicatorCount: Int = 0,
)
