package webhooks

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.webui.WebJSHooks

/** Tells the web page what the member did: kind 1 confirmed, 2 closed the menu, 5 and 6 tapped the header button. */
class WebHookCallback(private val hooks: WebJSHooks, private val kind: Int) : MNAction {
    override fun runThrows() {
        hooks.sendEvent(
            when (kind) {
                1 -> "confirm"
                2 -> "menuCancel"
                else -> "headerButton"
            }, null)
    }
}
