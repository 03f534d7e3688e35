package com.syrino.android.data.constants

/** The server's error codes that the app tells apart (CommandError.code). */
object ErrorCode {
    // The member cancelled the operation, as a sign-in they backed out of.
    const val CANCELED_OPERATION = "canceled_operation"
}
