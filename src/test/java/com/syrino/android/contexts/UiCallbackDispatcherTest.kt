/*
 * Exercises UiCallbackDispatcher kind by kind. Each test builds the dispatcher with one int,
 * invokes it with the value that kind expects, and checks the visible effect: an analytics event
 * recorded by the backend, a VIEW intent, a LiveBroadcastActivity start, a badge dialog, or a test
 * tag written into a SemanticsConfiguration.
 */
package com.syrino.android.contexts

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties
import com.syrino.android.data.models.VideoSource
import com.syrino.android.features.live.context.LiveBroadcastActivity
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.dialogText
import com.syrino.android.testing.waitFor
import com.syrino.android.ui.compose.components.badgebar.BadgeBarItemModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class UiCallbackDispatcherTest : AppTest() {
    /**
     * Takes the next activity intent recorded on Robolectric's shadow application, and it is null
     * if no activity was started.
     */
    private fun nextStarted() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun videoViewAnalyticsEventReachesTheBackend() {
        app.startMainActivity()
        UiCallbackDispatcher(0).invoke(VideoSource(12, "https://videos.example/12"))
        // The event reaches the backend later, so the test polls until something is recorded at
        // that path.
        waitFor("the event") { app.backend.get("/analytics/events") != null }
        // single() requires exactly one recorded event.
        val event = app.backend.get("/analytics/events")!!.asJsonArray.single().asJsonObject
        assertEquals("view_video", event["event"].asString)
        assertEquals(12, event["videoId"].asInt)
    }

    @Test
    fun urlIsOpened() {
        app.startMainActivity()
        UiCallbackDispatcher(1).invoke("https://garden.example/about")
        val intent = nextStarted()
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://garden.example/about", intent.dataString)
    }

    @Test
    fun casterBroadcastStartsForTheCurrentNetwork() {
        app.startMainActivity()
        UiCallbackDispatcher(7).invoke(Unit)
        val intent = nextStarted()
        assertEquals(LiveBroadcastActivity::class.java.name, intent.component!!.className)
        assertEquals(7L, intent.getLongExtra("space_id", 0))
        // is_caster defaults to false in the read, so only an explicit true extra passes.
        assertTrue(intent.getBooleanExtra("is_caster", false))
    }

    @Test
    fun badgePopupShowsTheBadgeFromTheBackend() {
        app.startMainActivity()
        app.backend.put("/badges/5", """{"id": 5, "name": "Green Thumb", "description": "Ten seeds swapped"}""")
        // The model carries only the badge id 5, and the shown name comes from the /badges/5 stub.
        UiCallbackDispatcher(25).invoke(BadgeBarItemModel(5))
        // Polls until a dialog shows, and ?. covers the time before any dialog exists.
        waitFor("the popup") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("Green Thumb", dialogText(androidx.appcompat.R.id.alertTitle))
    }

    @Test
    fun semanticsKindsSetTheirTestTags() {
        // The SemanticsConfiguration is passed in directly, without any composition, and the
        // dispatcher writes TestTag into it.
        val cover = SemanticsConfiguration().also { UiCallbackDispatcher(14).invoke(it) }
        val referred = SemanticsConfiguration().also { UiCallbackDispatcher(99).invoke(it) }
        assertEquals("Cover Photo Dialog", cover[SemanticsProperties.TestTag])
        assertEquals("Referred By Section", referred[SemanticsProperties.TestTag])
    }
}
