/*
 * Turns one page of purchase-list results into data for SettingsPurchasesListFragment. It casts
 * the incoming value to a ListData page, sets the fragment's morePagesAvailable flag, converts
 * each item with the SettingsPurchase constructor and passes the resulting list to the wrapped
 * consumer. listType is fixed at construction and selects the branch. Branch 6 expects
 * SubscriptionData items, and every other branch, including else, expects PurchasedBundleTinyData.
 */
package app.settings.actions

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.finance.PurchasedBundleTinyData
import com.syrino.android.data.json.finance.SubscriptionData
import com.syrino.android.features.payments.data.SettingsPurchase
import com.syrino.android.features.settings.fragments.SettingsPurchasesListFragment

import java.io.Serializable

/**
 * fragment only receives the paging flag, and consumer only receives the converted list.
 */
class PurchaseListConsumer(
    val fragment: SettingsPurchasesListFragment,
    val consumer: MNConsumer<Any>,
    val listType: Int
) : MNConsumer<Any>, Serializable {
    @Throws(Throwable::class)
    override fun acceptThrows(data: Any) {
        // Branches 0 and 5 decide paging from data.isNotEmpty(), while the rest use
        // totalCountAfter > 0. For 0 and 5, a final page that still has items leaves the flag
        // true, so paging stops only after a further page comes back empty.
        when (listType) {
            // subscriptions
            0 -> {
                // Because of type erasure, this cast only checks that data is a ListData. An item
                // of another type fails later, with ClassCastException, when the constructor
                // reference is applied to it.
                data as ListData<PurchasedBundleTinyData>
                // The flag is set before consumer.accept, so anything the consumer triggers
                // already sees the updated value.
                fragment.morePagesAvailable = data.isNotEmpty()

                consumer.accept(data.items.map(::SettingsPurchase))
            }
            // free purchases
            1 -> {
                data as ListData<PurchasedBundleTinyData>
                fragment.morePagesAvailable = data.totalCountAfter > 0

                consumer.accept(data.items.map(::SettingsPurchase))
            }
            // other purchases
            2 -> {
                data as ListData<PurchasedBundleTinyData>
                fragment.morePagesAvailable = data.totalCountAfter > 0

                consumer.accept(data.items.map(::SettingsPurchase))
            }
            // token-gated purchases
            3 -> {
                data as ListData<PurchasedBundleTinyData>
                fragment.morePagesAvailable = data.totalCountAfter > 0

                consumer.accept(data.items.map(::SettingsPurchase))
            }
            // pending bundle purchases
            4 -> {
                data as ListData<PurchasedBundleTinyData>
                fragment.morePagesAvailable = data.totalCountAfter > 0

                consumer.accept(data.items.map(::SettingsPurchase))
            }
            // imported subscriptions
            5 -> {
                data as ListData<PurchasedBundleTinyData>
                fragment.morePagesAvailable = data.isNotEmpty()

                consumer.accept(data.items.map(::SettingsPurchase))
            }
            // upcoming charges
            6 -> {
                // Only this branch reads SubscriptionData items, so ::SettingsPurchase resolves to
                // the constructor overload taking that type.
                data as ListData<SubscriptionData>
                fragment.morePagesAvailable = data.totalCountAfter > 0

                consumer.accept(data.items.map(::SettingsPurchase))
            }
            else -> {
                // Any listType outside 0 to 6 gets the same handling as branches 1 to 4.
                data as ListData<PurchasedBundleTinyData>
                fragment.morePagesAvailable = data.totalCountAfter > 0

                consumer.accept(data.items.map(::SettingsPurchase))
            }
        }
    }
}
