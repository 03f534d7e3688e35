/*
 * Drives SpaceJoinAction and a promo card's join button against the test backend, checking which
 * way into space 21 each kind of space takes. Cards are built from a FlexSpace that a lambda
 * configures, inflated from the promo card layout inside one MainActivity shared by the test. Each
 * test taps or runs an action, then waits until the model is no longer busy or the expected
 * fragment is on top before it reads backend or view state.
 */
package app.promo

import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.contexts.MainActivity
import com.syrino.android.data.json.finance.PlanData
import com.syrino.android.data.json.finance.TokenGateData
import com.syrino.android.features.about.screens.AboutFlexSpaceFragment
import com.syrino.android.features.content.shared.LegacyPromoCardComponent
import com.syrino.android.features.content.shared.LegacyPromoCardModel
import com.syrino.android.features.flexspaces.fragments.FlexSpaceFragment
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.idle
import com.syrino.android.testing.top
import com.syrino.android.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class SpaceJoinActionTest : AppTest() {
    /**
     * Started lazily by card() the first time it is needed, so every card in one test shares the
     * same activity.
     */
    private lateinit var activity: MainActivity

    // A promo card for space 21, as a feed builds it.
    private fun card(setup: FlexSpace.() -> Unit = {}): LegacyPromoCardComponent {
        // The isInitialized check keeps later cards from launching a second activity; the test
        // reads getString and top() from this same one.
        if (!::activity.isInitialized) activity = app.startMainActivity()
        val view = activity.layoutInflater.inflate(R.layout.component_promo_card, null)
        // setup runs on FlexSpace(21) before the model wraps it, so a lambda such as isPublic =
        // true decides which branch the button takes.
        return LegacyPromoCardComponent(LegacyPromoCardModel(FlexSpace(21).apply(setup)), view)
    }

    @Test
    fun joinsThenOpensTheSpace() {
        // Run directly with 0; success means a membership record under /spaces/21/members/1 and
        // the space fragment on top.
        SpaceJoinAction(card(), 0).run()
        waitFor("the space") { top() is FlexSpaceFragment }
        assertNotNull(app.backend.get("/spaces/21/members/1"))
    }

    @Test
    fun joinTapTakesTheSpacesWayIn() {
        // A token-gated suggested plan ends in the not-available toast.
        card { suggestedPlan = PlanData(tokenGate = TokenGateData("Garden Token")) }.binding().leftButton.performClick()
        assertEquals(activity.getString(R.string.token_gating_not_available), ShadowToast.getTextOfLatestToast())

        val open = card { isPublic = true }
        open.binding().leftButton.performClick()
        // The join runs asynchronously and the busy flag clears when it finishes; only then does
        // the button read "Open".
        waitFor("the join") { !open.model.isBusy }
        assertNotNull(app.backend.get("/spaces/21/members/1"))
        assertEquals("Open", open.binding().leftButton.text)

        // The paid path loads space 21 before showing its About page, so the record is stored
        // first.
        app.backend.put("/spaces/21", """{"id": 21, "name": "Seed Swap"}""")
        val paid = card { isPaid = true; suggestedPlan = PlanData(isPaid = true) }
        paid.binding().leftButton.performClick()
        waitFor("the About page") { top() is AboutFlexSpaceFragment && !paid.model.isBusy }

        // A bundle id of 5 needs /bundles/5 to exist; the check afterwards is that no dialog
        // appeared.
        app.backend.put("/bundles/5", """{"id": 5}""")
        val bundle = card { isPaid = true; suggestedPlan = PlanData(bundleId = 5) }
        bundle.binding().leftButton.performClick()
        waitFor("the bundle") { !bundle.model.isBusy }
        assertNull(ShadowDialog.getLatestDialog())

        // With no setup the space is not public, paid or joined, and the tap files an invite
        // request instead.
        val private = card()
        private.binding().leftButton.performClick()
        waitFor("the invite request") { !private.model.isBusy }
        assertNotNull(app.backend.get("/spaces/21/invite_requests"))

        // An existing member goes straight into the space.
        card { isMember = true }.binding().leftButton.performClick()
        waitFor("the space") { top() is FlexSpaceFragment }
    }

    @Test
    fun cardTapOpensTheAboutPageWithASpinnerUntilThen() {
        app.backend.put("/spaces/21", """{"id": 21, "name": "Seed Swap", "isMember": true}""")
        val card = card()
        // Tapping the card body rather than the button disables the left button while the About
        // page loads.
        card.rootView.performClick()
        assertFalse(card.binding().leftButton.isEnabled)
        waitFor("the About page") { top() is AboutFlexSpaceFragment }
        // idle lets the button update settle after the fragment appears; the stored space has
        // isMember true, so the text ends as "Open".
        idle()
        assertTrue(card.binding().leftButton.isEnabled && card.binding().leftButton.text == "Open")
    }
}
