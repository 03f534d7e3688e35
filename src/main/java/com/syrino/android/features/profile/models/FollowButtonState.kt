package com.syrino.android.features.profile.models

/** The profile's follow button. */
sealed interface FollowButtonState {
    class NotFollowing(val onFollow: () -> Unit) : FollowButtonState
}
