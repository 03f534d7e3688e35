/*
 * Checks the failure path of a promo card tap: space 21 is never stored in the backend, so loading
 * its About page fails. tapCard builds the card in a fresh MainActivity and clicks its root view
 * at once, and the test waits for the resulting error dialog.
 */
package app.promo

import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.features.content.shared.LegacyPromoCardComponent
import com.syrino.android.features.content.shared.LegacyPromoCardModel
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.dialogText
import com.syrino.android.testing.waitFor
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class SpaceJoinConsumerTest : AppTest() {
    // A tap on a promo card opens the space's About page; these consumers hear how that went.
    private fun tapCard(): LegacyPromoCardComponent {
        val activity = app.startMainActivity()
        val view = activity.layoutInflater.inflate(R.layout.component_promo_card, null)
        return LegacyPromoCardComponent(LegacyPromoCardModel(FlexSpace(21)), view).apply { rootView.performClick() }
    }

    @Test
    fun failureHidesTheSpinnerAndShowsTheError() {
        val card = tapCard()
        // No /spaces/21 record is put, so the backend answers 404 and the dialog text starts with
        // that code.
        waitFor("the error") { ShadowDialog.getLatestDialog() != null }
        assertTrue(dialogText().startsWith("404"))
        // The button disabled during the load is enabled again after the failure.
        assertTrue(card.binding().leftButton.isEnabled)
    }
}
