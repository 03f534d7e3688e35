package com.syrino.android.app.managers

import com.syrino.android.app.network.CommandError

/** How a sign-in ended: success, or the error it failed with. */
class AppSessionResult private constructor(private val error: CommandError?) {
    val isSuccess get() = error == null

    // The error a failed sign-in ended with.
    val originalError get() = error!!

    companion object {
        fun success() = AppSessionResult(null)

        fun generalFailure(error: CommandError) = AppSessionResult(error)
    }
}
