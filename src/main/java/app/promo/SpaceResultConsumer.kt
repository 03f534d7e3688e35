package app.promo

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.content.shared.LegacyPromoCardComponent

/** The answer to a promo card's request arrived: the card is redrawn and its step finished. */
class SpaceResultConsumer(val component: LegacyPromoCardComponent, val onFinish: MNAction) : MNConsumer<Any?> {
    override fun acceptThrows(value: Any?) {
        component.model.markDirty()
        onFinish.run()
    }
}
