package app.promo

import androidx.compose.runtime.mutableStateOf
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.scope.MNSpaceScope
import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.content.shared.PromoCardState
import com.syrino.android.testing.AppRule
import com.syrino.android.testing.waitFor
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PromoStateUpdaterTest {
    @get:Rule val app = AppRule()

    @Test
    fun theCardStateFollowsTheSpaceAndStaysWhenItCannotBeRead() {
        app.backend.put("/spaces/21", """{"id": 21, "name": "Seed Swap", "isMember": false}""")
        val state = mutableStateOf<Any?>(null)
        val scope = MBApplication.scope
        scope.launch { PromoStateUpdater(state, MNSpaceScope(OwnableSpace(21)), scope).invoke(this) }
        waitFor("the state") { state.value != null }
        assertEquals(PromoCardState("Seed Swap", true), state.value)

        var done = false
        scope.launch { PromoStateUpdater(state, MNSpaceScope(OwnableSpace(22)), scope).invoke(this); done = true }
        waitFor("the second update") { done }
        assertEquals(PromoCardState("Seed Swap", true), state.value)
    }
}
