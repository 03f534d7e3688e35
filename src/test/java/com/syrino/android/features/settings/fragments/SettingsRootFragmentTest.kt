package com.syrino.android.features.settings.fragments

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.syrino.android.app.events.EventBus
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.features.network.events.NetworkUpdatedEvent
import com.syrino.android.features.webui.WebUiFragment
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.dialogText
import com.syrino.android.testing.idle
import com.syrino.android.testing.top
import com.syrino.android.testing.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class SettingsRootFragmentTest : AppTest() {
    private fun open(me: String = "", network: String = ""): View {
        // The extra fields go in before the closing brace, so they must begin with a comma, e.g.
        // `, "isPastDueSubscriptionApple": true`; the empty default leaves a valid object. Both
        // documents are seeded before startMainActivity, which waits for the network to load.
        app.backend.put("/me", """{"id": 1, "name": "Test Member", "networkId": 7 $me}""")
        app.backend.put("/networks/7", """{"id": 7, "name": "Test Network", "subtitle": "Growing things" $network}""")
        app.startMainActivity()
        val fragment = SettingsRootFragment()
        fragment.show()
        waitFor("the screen") { fragment.view != null }
        return fragment.requireView()
    }

    /**
     * Depth-first search that returns the first matching TextView, or null if none matches.
     */
    private fun View.find(text: String): TextView? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    @Test
    fun rowsOpenTheirScreens() {
        val flags = """, "hasPrivateCustomFields": true, "featureFlags": ["gif_autoplay", "private_chat", "individual_private_chat_control"]"""
        // The member gets the purchases flag; the network gets the flags that make Autoplay and
        // Private Chat appear.
        val screen = open(""", "hasPurchasesOrSubscriptions": true""", flags)
        listOf(
            "Recent Activity" to SettingsRecentActivityFragment::class.java,
            "Notifications" to SettingsNotificationsFragment::class.java,
            "App Settings" to SettingsAppSettingsFragment::class.java,
            "Profile" to SettingsProfileComboFragment::class.java,
            "Account" to SettingsAccountFragment::class.java,
            "Autoplay" to SettingsAutoplayFragment::class.java,
            "Private Chat" to SettingsPrivateChatFragment::class.java,
            "Contact Support" to WebUiFragment::class.java,
        ).forEach { (row, screenClass) ->
            screen.find(row)!!.performClick()
            // Runs the queued navigation so that top() sees the new fragment.
            idle()
            assertEquals(row, screenClass, top()!!.javaClass)
            // Goes back and idles so the next click starts again from the root screen.
            FragmentNavigator.handleBackPressed()
            idle()
        }
        // The loop popped Contact Support off the stack, so it is opened again to read its URL.
        screen.find("Contact Support")!!.performClick()
        idle()
        assertEquals("https://support.example/contact/home/", (top() as WebUiFragment).url)
    }

    @Test
    fun conditionalRowsFollowTheMemberAndNetwork() {
        val screen = open()
        // With the default member and network, these rows are absent from the tree, while Private
        // Chat is present but GONE.
        for (row in listOf("Recent Activity", "Profile", "Autoplay", "Invite Members")) assertNull(row, screen.find(row))
        assertEquals(View.GONE, screen.find("Private Chat")!!.visibility)
        // Turning private chat on for the network shows the row once the network's update arrives.
        app.backend.put("/networks/7", """{"id": 7, "name": "Test Network", "featureFlags": ["private_chat", "individual_private_chat_control"]}""")
        // Clearing the network lets the next waitFor tell when the reload has finished, instead of
        // passing at once on the old network.
        AppSession.network = null
        AppSession.load({}, {})
        waitFor("the network") { AppSession.network != null }
        // The event makes the screen re-read the network that has just been loaded.
        runBlocking { EventBus.send(NetworkUpdatedEvent()) }
        waitFor("the row") { screen.find("Private Chat")!!.visibility == View.VISIBLE }
    }

    @Test
    fun summaryShowsTheNetworkAndPastDueWarningAndLogsTheScreen() {
        // Only the member's past-due flag is set, so the App Store warning is expected.
        val screen = open(""", "isPastDueSubscriptionApple": true""")
        assertTrue(screen.find("Test Network") != null && screen.find("Growing things") != null)
        assertTrue(screen.find("Your subscription is past due. Update your payment in the App Store.") != null)
        waitFor("the screen view") { app.backend.get("/analytics/events") != null }
        assertEquals("Settings", app.backend.get("/analytics/events")!!.asJsonArray[0].asJsonObject["screen"].asString)
    }

    @Test
    fun inviteOpensInviteCodeAndLeaveAsksThenLeaves() {
        val screen = open(""", "canNetworkInvite": true""")
        screen.find("Invite Members")!!.performClick()
        assertEquals(InviteCodeActivity::class.java.name, shadowOf(app.activity).nextStartedActivity.component!!.className)
        app.backend.put("/spaces/7/members/1", """{"id": 1}""")
        screen.find("Leave Network")!!.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The title is built from the network's name.
        assertEquals("Leave Test Network?", dialogText(androidx.appcompat.R.id.alertTitle))
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // get returns null once the member document has been deleted.
        waitFor("the member removed") { app.backend.get("/spaces/7/members/1") == null }
    }
}
