package app.settings.actions

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.settings.fragments.SettingsPurchasesListFragment
import com.syrino.android.testing.AppRule
import com.syrino.android.testing.waitFor
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PastSubscriptionsLoaderTest {
    @get:Rule val app = AppRule()

    @Test
    fun pagingStaysOnWhileItemsComeAfterAndRowsReachTheConsumer() {
        app.backend.put("/me/past_subscriptions", """{"items": [{"name": "Gold"}], "totalCountAfter": 2}""")
        val fragment = SettingsPurchasesListFragment.forPastSubscriptions().apply { morePagesAvailable = false }
        var rows: List<String>? = null
        MBApplication.scope.launch {
            NetworkPresenter.getPastSubscriptions(fragment, MNConsumer { list -> rows = list.map { it.title } }, MNConsumer { throw it })
        }
        waitFor("the past subscriptions") { rows != null }
        assertEquals(listOf("Gold"), rows)
        assertEquals(true, fragment.morePagesAvailable)
    }
}
