/*
 * Checks that a membership status step in the REACHED style paints its parts in the primary colour
 * from the network's theme. The fake backend serves a network with primaryColor #112233 before the
 * main activity starts. The test then calls style on three icons and a subtitle and reads back
 * each icon's tint and the subtitle's text and colour.
 */
package app.dispatch2

import android.graphics.Color
import android.widget.ImageView
import com.syrino.android.features.onboarding.external.screens.user.membershipstatus.components.ExternalMembershipStatusStepComponent
import com.syrino.android.features.onboarding.external.screens.user.membershipstatus.components.ExternalMembershipStatusStepModel
import com.syrino.android.features.onboarding.external.screens.user.membershipstatus.components.ExternalMembershipStatusStepStyle
import com.syrino.android.testing.AppTest
import com.syrino.android.ui.views.CustomTextView
import com.syrino.android.ui.views.IconView
import org.junit.Assert.assertEquals
import org.junit.Test

class StatusStyleFunctionTest : AppTest() {
    @Test
    fun eachCasePaintsItsPartInTheNetworksColours() {
        app.backend.put("/networks/7", """{"id": 7, "name": "Test Network", "theme": {"primaryColor": "#112233"}}""")
        val activity = app.startMainActivity()
        val primary = Color.parseColor("#112233")
        // REACHED is the case under test, and "Paid" is the text the subtitle is expected to show
        // afterwards.
        val component = ExternalMembershipStatusStepComponent(ExternalMembershipStatusStepModel("Paid", ExternalMembershipStatusStepStyle.REACHED))
        val icons = List(3) { IconView(activity) }
        val subtitle = CustomTextView(activity)
        // The subtitle is the third argument and the last icon is the fourth, so icons[2] is
        // styled through the fourth parameter.
        component.style(icons[0], icons[1], subtitle, icons[2])
        // defaultColor is the tint for the default state; in icon order, the first icon is
        // expected white and the other two the network's primary colour.
        assertEquals(listOf(Color.WHITE, primary, primary), icons.map { (it as ImageView).imageTintList!!.defaultColor })
        // The subtitle's text and colour are compared as one pair, so a failure shows both values.
        assertEquals("Paid" to primary, subtitle.text.toString() to subtitle.currentTextColor)
    }
}
