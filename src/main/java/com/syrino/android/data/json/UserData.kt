package com.syrino.android.data.json

// The flags give the member's standing in their network.
class UserData(
    val id: Long, val name: String, val networkId: Long, val isPastDueSubscriptionApple: Boolean = false,
    val isMember: Boolean = false, val isBanned: Boolean = false, val isRemoved: Boolean = false,
    val needsToConfirmName: Boolean = false, val needsToPay: Boolean = false,
)
