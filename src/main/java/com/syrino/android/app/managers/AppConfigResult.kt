package com.syrino.android.app.managers

/** How the app's start checks ended. */
class AppConfigResult private constructor() {
    companion object {
        fun success() = AppConfigResult()
    }
}
