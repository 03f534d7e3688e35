package webcallbacks

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.webui.screens.WebFragment

/** Answers for the web screen: 2 hears whether the page went back, and leaves the screen when it did not. */
class WebFragmentCallback(val fragment: WebFragment, val kind: Int) : MNConsumer<Boolean> {
    override fun acceptThrows(value: Boolean) {
        if (kind == 2 && !value) fragment.exitBack()
    }
}
