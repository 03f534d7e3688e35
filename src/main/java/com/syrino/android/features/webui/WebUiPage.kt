package com.syrino.android.features.webui

/** A page of the web UI, by its path on the backend. */
class WebUiPage(val path: String) {
    fun show() = WebUiFragment.create(path).show()
}
