package app.settings.actions

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.payments.data.SettingsPurchase
import com.syrino.android.features.settings.fragments.SettingsPurchasesListFragment
import com.syrino.android.testing.AppRule
import com.syrino.android.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PurchaseListConsumerTest {
    @get:Rule val app = AppRule()

    private val failed = MNConsumer<CommandError> { throw it }

    @Test
    fun pagedListsPageWhileNotEmptyTheOthersWhileItemsComeAfter() {
        val fragment = SettingsPurchasesListFragment.forFreePurchases()
        // Each page has one item and none after it.
        listOf<Triple<String, Boolean, (MNConsumer<ArrayList<SettingsPurchase>>) -> Unit>>(
            Triple("/me/subscriptions/pages/1", true) { NetworkPresenter.getSubscriptions(fragment, 1, it, failed) },
            Triple("/me/imported_subscriptions/pages/1", true) { NetworkPresenter.getImportedSubscriptions(fragment, 1, it, failed) },
            Triple("/me/free_purchases", false) { NetworkPresenter.getFree(fragment, it, failed) },
            Triple("/me/other_purchases", false) { NetworkPresenter.getOtherPurchases(fragment, it, failed) },
            Triple("/me/token_gated_purchases", false) { NetworkPresenter.getTokenGated(fragment, it, failed) },
            Triple("/me/pending_bundles", false) { NetworkPresenter.getPendingBundles(fragment, it, failed) },
            Triple("/me/upcoming_charges", false) { NetworkPresenter.getUpcomingCharges(fragment, it, failed) },
            Triple("/me/purchases", false) { NetworkPresenter.getPurchases(fragment, it, failed) },
        ).forEach { (path, paging, load) ->
            app.backend.put(path, """{"items": [{"name": "Yoga"}], "totalCountAfter": 0}""")
            fragment.morePagesAvailable = !paging
            var flag: Boolean? = null
            load(MNConsumer { assertEquals("Yoga", it.single().title); flag = fragment.morePagesAvailable })
            waitFor(path) { flag != null }
            assertEquals(path, paging, flag)
        }
    }
}
