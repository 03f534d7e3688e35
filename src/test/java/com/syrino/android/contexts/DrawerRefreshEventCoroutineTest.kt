/*
 * Checks that the drawer page rebuilds its content for OwnableSpaceFeaturesReorganizedEvent and
 * keeps it for NetworkUpdatedEvent. Whether the first child of drawer_page is the same object
 * before and after each event shows whether a refresh happened.
 */
package com.syrino.android.contexts

import android.widget.FrameLayout
import com.syrino.android.R
import com.syrino.android.app.events.EventBus
import com.syrino.android.features.flexspaces.api.OwnableSpaceFeaturesReorganizedEvent
import com.syrino.android.features.network.events.NetworkUpdatedEvent
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.idle
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test

class DrawerRefreshEventCoroutineTest : AppTest() {
    @Test
    fun reorganizedFeaturesRefreshTheDrawerAndNetworkUpdatesDoNot() {
        val activity = app.startMainActivity()
        val drawer = activity.findViewById<FrameLayout>(R.id.drawer_page)
        val first = drawer.getChildAt(0)
        // runBlocking waits for the send, and idle then flushes the main looper so any reaction
        // has run before the identity check.
        runBlocking { EventBus.send(NetworkUpdatedEvent()) }
        idle()
        assertSame(first, drawer.getChildAt(0))
        // The same first child is compared again, so only this event can account for the change.
        runBlocking { EventBus.send(OwnableSpaceFeaturesReorganizedEvent()) }
        idle()
        assertNotSame(first, drawer.getChildAt(0))
    }
}
