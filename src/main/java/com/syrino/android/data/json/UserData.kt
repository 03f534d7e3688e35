package com.syrino.android.data.json

class UserData(val id: Long, val name: String, val networkId: Long, val isPastDueSubscriptionApple: Boolean = false)
