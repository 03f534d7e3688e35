package com.syrino.android.app.navigation.deeplink

/** A deep link being handled: what it points at, and whether it has been handled. */
class DeepLinkContext(val postId: Long, val webSafeQueryParams: Map<String, String>) {
    var isSuccess = false

    fun signalSuccess() {
        isSuccess = true
    }
}
