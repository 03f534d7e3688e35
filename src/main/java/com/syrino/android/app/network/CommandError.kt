package com.syrino.android.app.network

/** A failed command or request: its message, the HTTP status (0 when none) and the server's error code. */
class CommandError(message: String?, val status: Int = 0, val code: String? = null) : Exception(message) {
    fun isCode(code: String) = this.code == code

    companion object {
        @JvmStatic
        fun fileSizeExceeded() = CommandError("The file is too large.")

        @JvmStatic
        fun genericError() = CommandError("Something went wrong. Please try again.")

        @JvmStatic
        fun ssoFailure() = CommandError("Single sign-on failed. Please try again.")
    }
}
