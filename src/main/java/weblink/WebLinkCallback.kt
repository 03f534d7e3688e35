package weblink

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.webui.screens.WebFragment

/** A deep link from a web page has opened: kind 1 lets back leave the page. */
class WebLinkCallback(private val fragment: WebFragment, private val kind: Int) : MNAction {
    override fun runThrows() {
        fragment.isBackAllowed = true
    }
}
