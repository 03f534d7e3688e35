package app.onboarding

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.onboarding.external.screens.ExternalNetworkNameFragmentModel
import java.io.Serializable

/** Success of an onboarding request made from a footer and a screen model; kind 12: the network was created, the flow goes on. */
class CallbackDispatcher1(private val footer: Any, private val model: Any, private val kind: Int) : MNConsumer<Any?>, Serializable {
    override fun acceptThrows(value: Any?) {
        (model as ExternalNetworkNameFragmentModel).strategy.goForward()
    }
}
