/*
 * A serializable MNAction that, when run, asks a bundle card's view holder to select the given
 * bundle and plan.
 */
package app.payments

import app.carousel.HolderActionCallback
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.data.json.finance.PlanData
import com.syrino.android.features.carousel.adapters.DiscoveryCardAdapter
import java.io.Serializable

/** Selects bundle with plan on a bundle card (kind 10). */
class PurchaseAction(
    private val holder: DiscoveryCardAdapter.BundleViewHolder, private val bundle: BundleData,
    private val kind: Int, private val plan: PlanData
) : MNAction, Serializable {
    /**
     * The holder also gets a HolderActionCallback built on itself with kind 3 as the completion
     * callback for the selection.
     */
    override fun runThrows() = holder.selectBundle(bundle, plan, HolderActionCallback(holder, 3))
}
