package com.syrino.android.app.managers

import com.syrino.android.app.network.CommandError

/** How a sign-in ended: success, or the error it failed with. */
class AppSessionResult private constructor(private val error: CommandError?, val errorCode: Int = 0) {
    val isSuccess get() = error == null

    // The error a failed sign-in ended with.
    val originalError get() = error!!

    companion object {
        fun success() = AppSessionResult(null)

        fun generalFailure(error: CommandError) = AppSessionResult(error)

        // The network could not be fetched: code 200 when the token was refused, 300 when there is no such network, else 100.
        fun networkFetchFailure(error: CommandError) =
            AppSessionResult(error, when (error.status) { 401, 403 -> 200; 404 -> 300; else -> 100 })

        // fromTokenCredentials (making a user token rather than registering) is not read.
        // hadPassword and hadExternalCredentials (which sign-in path failed) are not read.
        fun signInFailure(error: CommandError, hadPassword: Boolean, hadExternalCredentials: Boolean) = AppSessionResult(error)

        fun signUpFailure(error: CommandError, fromTokenCredentials: Boolean) = AppSessionResult(error)
    }
}
