package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

class UserData(val id: Long, val name: String, val networkId: Long, val isPastDueSubscriptionApple: Boolean = false,
    // "member", "banned", "removed", or none for an account that never joined
    val membership: String? = null, val needsToConfirmName: Boolean = false, val needsToPay: Boolean = false,
    val hasPurchasesOrSubscriptions: Boolean = false, val hasPendingBundles: Boolean = false, val canNetworkInvite: Boolean = false,
    // newUserToken: the token of an account just made
    val email: String? = null, val newUserToken: String? = null, val greetingPopupUrl: String? = null,
    val needsPaymentAuthorization: Boolean = false,
    // the member's photo, none for the default avatar; the names that the app saves them under
    @SerializedName("avatar_url") val avatarUrl: String? = null, val gifAutoplay: Boolean = false,
    val privateChat: Boolean = false,
    // the network's strict privacy terms are still to be accepted
    val mustAcceptTerms: Boolean = false)
