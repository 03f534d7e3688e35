// Stand-in for Intercom's OverlayPresenter (intercom-sdk can't be brought in: its dozens of libraries; the
// call is to an obfuscated static `c`): c(presenter, store, state) has the presenter show the overlay state.
package io.intercom.android.sdk.overlay

import io.intercom.android.sdk.models.OverlayState
import io.intercom.android.sdk.store.Store

class OverlayPresenter {
    // The overlay state shown now.
    var shown: OverlayState? = null

    companion object {
        @JvmStatic
        fun c(presenter: OverlayPresenter, store: Store<*>, state: OverlayState) {
            presenter.shown = state
        }
    }
}
