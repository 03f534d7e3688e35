package retry

import app.dispatch2.ActionConsumer
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.presenters.utils.SubscriptionHandler

/** Fetches a bundle for onFetched, and fetches it again after each failure until it comes. */
class RetryAction(val handler: SubscriptionHandler, val bundleId: Long, val onFetched: MNConsumer<BundleData>) : () -> Unit {
    override fun invoke() {
        NetworkPresenter.getBundle(handler, bundleId, null, onFetched, ActionConsumer(this, 4))
    }
}
