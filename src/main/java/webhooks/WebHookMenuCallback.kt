package webhooks

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.webui.WebJSHooks

/** Tells the web page which menu item the member chose (kind 1), by its index. */
class WebHookMenuCallback(private val hooks: WebJSHooks, private val kind: Int) : MNConsumer<Int> {
    override fun acceptThrows(value: Int) {
        hooks.sendEvent("menuItem", value)
    }
}
