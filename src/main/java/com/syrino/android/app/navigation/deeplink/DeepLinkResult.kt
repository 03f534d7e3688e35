package com.syrino.android.app.navigation.deeplink

import com.syrino.android.app.network.CommandError

/** How opening a deep link ended: success, or the error that stopped it. */
class DeepLinkResult(val isSuccess: Boolean, val originalError: CommandError) {
    companion object {
        // The link's endpoint failed to answer.
        @JvmStatic
        fun endpointError(error: CommandError) = DeepLinkResult(false, error)
    }
}
