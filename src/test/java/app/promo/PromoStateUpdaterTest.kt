/*
 * Checks that PromoCard renders a space's name and a join action from the fake backend. It also
 * checks that PromoStateUpdater, run in a coroutine, leaves the state unchanged when the space
 * cannot be loaded.
 */
package app.promo

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.getOrNull
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.scope.MNSpaceScope
import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.content.shared.PromoCard
import com.syrino.android.features.content.shared.PromoCardState
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.allNodes
import com.syrino.android.testing.setComposeContent
import com.syrino.android.testing.text
import com.syrino.android.testing.waitFor
import com.syrino.android.testing.waitForFrames
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test

class PromoStateUpdaterTest : AppTest() {
    @Test
    fun theCardShowsTheSpace() {
        app.backend.put("/spaces/21", """{"id": 21, "name": "Seed Swap", "isMember": false}""")
        // The card is given a scope for space 21, which the backend has just seeded.
        val root = app.setComposeContent { PromoCard(MNSpaceScope(OwnableSpace(21))) }
        val texts = { root.allNodes().mapNotNull { it.text() } }
        // Compose draws the text only after frames run, so the test waits on frames rather than
        // idling.
        waitForFrames("the card") { texts().isNotEmpty() }
        // Since isMember is false, the name is followed by a "Join" label.
        assertEquals(listOf("Seed Swap", "Join"), texts())
    }

    @Test
    fun theStateStaysWhenTheSpaceCannotBeRead() {
        app.backend
        // The state starts with a known card state, so an unwanted overwrite would show up.
        val state = mutableStateOf<Any?>(PromoCardState("Seed Swap", true))
        var done = false
        val scope = MBApplication.scope
        // Space 22 is not seeded; done is set only after invoke returns, so the wait covers the
        // whole update.
        scope.launch { PromoStateUpdater(state, MNSpaceScope(OwnableSpace(22)), scope).invoke(this); done = true }
        waitFor("the update") { done }
        // The failed read leaves the previous card state in place.
        assertEquals(PromoCardState("Seed Swap", true), state.value)
    }
}
