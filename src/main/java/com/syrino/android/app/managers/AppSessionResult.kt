package com.syrino.android.app.managers

import com.syrino.android.app.network.CommandError

/** How a sign-in ended: success, or the error it failed with. */
class AppSessionResult private constructor(val error: CommandError?) {
    val isSuccess get() = error == null

    companion object {
        fun success() = AppSessionResult(null)

        fun generalFailure(error: CommandError) = AppSessionResult(error)
    }
}
