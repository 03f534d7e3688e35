/*
 * Covers three callback paths. An update check, driven by a fake app update manager, shows the
 * confirmation dialog according to staleness days. A conversation derives item keys. The two feed
 * fragments' refresh reloads the current network from the backend.
 */
package app.lambdas4

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.data.json.chat.ConversationData
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.feed.screens.BaseFeedFragment
import com.syrino.android.features.feed.screens.GlobalFeedFragment
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.waitFor
import org.junit.Test

class Function2AdapterTest : AppTest() {
    @Test
    fun stalePrompted() {
        val a = app.startMainActivity()
        for (days in 6..7) {
            val s = FakeAppUpdateManager(a).apply { setUpdateAvailable(2); setClientVersionStalenessDays(days) }
            // The fake manager is installed before the check runs, so checkForAppUpdate consults
            // it.
            AppConfig.appUpdateManager = s
            var heard = false
            AppConfig.checkForAppUpdate { heard = true }
            waitFor("check") { heard }
            // The state is 100 in both runs; the confirmation dialog shows at 7 staleness days but
            // not at 6.
            check(AppConfig.state == 100 && s.isConfirmationDialogVisible == (days == 7))
        }
    }

    @Test
    fun chatKey() {
        app.backend
        val c = Conversation(ConversationData(1, 1, "c", null))
        c.items += listOf(Conversation(ConversationData(2, 1, "m", 42)), c)
        // Item 0's key is its fourth constructor value, 42, as a Long; item 1, the conversation
        // itself, whose value is null, gives -1.
        check(c.getItemKey(0) == 42L && c.getItemKey(1) == -1)
        // Polls until a log entry has been posted to the backend.
        waitFor("log") { app.backend.get("/logs") != null }
    }

    @Test
    fun feedRefresh() {
        app.startMainActivity()
        var i = 0
        for (f in listOf(BaseFeedFragment()::refresh, GlobalFeedFragment()::refresh)) {
            // Each pass serves a new name, N1 then N2, for network 7, so the wait proves that this
            // refresh reloaded it.
            app.backend.put("/networks/7", """{"id": 7, "name": "N${++i}"}""")
            f {}
            waitFor("$i") { Network.current().name == "N$i" }
        }
    }
}
