package com.syrino.android.features.webui

/** Opens web UI pages in the app. */
object WebUiLauncher {
    fun show(page: WebUiPage) = page.show()
}
