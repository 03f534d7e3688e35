package app.carousel

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.carousel.adapters.DiscoveryCardAdapter
import java.io.Serializable

/** After a bundle card's choice (kind 2: the confirm was declined, 3: a bundle was selected), the card is drawn anew. */
class HolderActionCallback(private val holder: DiscoveryCardAdapter.BundleViewHolder, private val kind: Int) : MNAction, Serializable {
    override fun runThrows() = holder.component.model.markDirty(true)
}
