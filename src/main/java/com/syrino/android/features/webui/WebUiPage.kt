package com.syrino.android.features.webui

import com.syrino.android.app.callbacks.MNAction
/** A page of the web UI, by its path on the backend. */
class WebUiPage(val path: String) {
    fun show() = WebUiFragment.create(path).show()

    // Shows the page; onShown runs once it is up (onFailure is kept for pages that can fail).
    fun show(onShown: MNAction, onFailure: MNAction) {
        show()
        onShown.run()
    }
}
