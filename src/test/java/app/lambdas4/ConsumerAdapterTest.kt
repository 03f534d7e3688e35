/*
 * Exercises ConsumerAdapter, which chooses a behaviour by an integer case and hands a result to
 * the wrapped MNConsumer. Each test feeds cases a value and checks what the consumer receives and
 * what changes in AppSession. Some cases forward the value unchanged, some unwrap or wrap it, and
 * the failure cases turn a CommandError into a failed AppSessionResult. Others update the
 * session's network, user, token or state, send a network_refresh broadcast, or build and cache
 * live spaces.
 */
package app.lambdas4

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.Gson
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.callbacks.MNOptional
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.managers.AppSessionResult
import com.syrino.android.app.models.spaces.LiveSpaceImpl
import com.syrino.android.app.models.spaces.Spaces
import com.syrino.android.app.network.CommandError
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.AppConfigData
import com.syrino.android.data.json.CommunityCreationData
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.LiveSpaceData
import com.syrino.android.data.json.NetworkData
import com.syrino.android.data.json.UserData
import com.syrino.android.data.models.User
import com.syrino.android.features.live.data.LiveAttendeeData
import com.syrino.android.features.live.models.LiveSpace
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ConsumerAdapterTest : AppTest() {
    /**
     * Builds NetworkData through Gson from a JSON object with the given id and the name "Net id".
     */
    private fun network(id: Long) = Gson().fromJson("""{"id": $id, "name": "Net $id"}""", NetworkData::class.java)

    // What case hands to its callback for value.
    private fun run(case: Int, value: Any?): Any? {
        // The "nothing" sentinel separates a callback that never ran from one that was handed
        // null.
        var got: Any? = "nothing"
        ConsumerAdapter(case, MNConsumer { got = it }).accept(value)
        return got
    }

    @Test
    fun forwardingCasesHandTheValueOn() {
        val error = CommandError("failed", 500)
        val optional = MNOptional("x")
        for ((case, value) in listOf(0 to error, 1 to AppConfigData(network(3)), 7 to error, 15 to error, 20 to optional,
                22 to error, 26 to error, 18 to AppSessionResult.generalFailure(error))) {
            // assertSame requires the identical object back, not merely an equal one.
            assertSame("case $case", value, run(case, value))
        }
        // Case 21 given null still hands over an MNOptional, whose value is null.
        assertEquals(null, (run(21, null) as MNOptional<*>).value)
        // Case 23 unwraps ListData into its plain list.
        assertEquals(listOf("a"), run(23, ListData(listOf("a"))))
        // A case outside the handled set, here 99, hands false whatever the input.
        assertEquals(false, run(99, error))
    }

    @Test
    fun failureCasesWrapTheErrorInAFailedResult() {
        val error = CommandError("failed", 500)
        for (case in listOf(4, 6, 9, 10, 12, 13, 17)) {
            val result = run(case, error) as AppSessionResult
            assertFalse("case $case", result.isSuccess)
            // The failed result keeps the very CommandError it was given as originalError.
            assertSame("case $case", error, result.originalError)
        }
    }

    @Test
    fun case3SwitchesToTheNewCommunity() {
        app.backend
        val oldNetwork = com.syrino.android.app.models.spaces.api.Network(network(7))
        val oldUser = User(UserData(1, "Old", 7))
        // The session starts on network 7 and user 1, so the switch can be checked against them.
        AppSession.network = oldNetwork
        AppSession.user = oldUser
        val data = CommunityCreationData(network(8), UserData(2, "Host", 8, email = "h@x.org", newUserToken = "tok"))
        assertTrue((run(3, data) as AppSessionResult).isSuccess)
        // The old network and user are kept as previousNetwork and previousUser.
        assertSame(oldNetwork, AppSession.previousNetwork)
        assertSame(oldUser, AppSession.previousUser)
        // The session now holds network 8 and user 2, both taken from the creation data.
        assertEquals(8L to 2L, AppSession.network!!.id to AppSession.user!!.id)
        // The creation data's newUserToken becomes the session token, and the state becomes 100.
        assertEquals("tok" to 100, AppSession.getUserToken() to AppSession.state)
    }

    @Test
    fun case5And11KeepTheUserAndNetwork() {
        app.backend
        assertTrue((run(5, UserData(4, "Synced", 7)) as AppSessionResult).isSuccess)
        // Case 5 makes the synced user, id 4, the current user.
        assertEquals(4L, User.current().id)
        assertTrue((run(11, network(9)) as AppSessionResult).isSuccess)
        // Case 11 stores network 9 as AppSession.intermediate.
        assertEquals(9L, AppSession.intermediate!!.id)
    }

    @Test
    fun case8ChoosesTheStateByTheFailure() {
        app.backend
        // Each row gives the status, the token set beforehand and the expected state. For example,
        // 401 with a token leads to state 11, while 500 with no token leads to state 1.
        for ((status, token, state) in listOf(Triple(401, "t", 11), Triple(403, null, 2), Triple(404, null, 10), Triple(500, null, 1))) {
            AppSession.setUserToken(token)
            val result = run(8, CommandError("failed", status)) as AppSessionResult
            assertEquals("status $status", state, AppSession.state)
            assertFalse(result.isSuccess)
        }
    }

    @Test
    fun refreshCasesSetTheStateByTheResult() {
        app.backend
        val failure = AppSessionResult.generalFailure(CommandError("failed"))
        for (case in listOf(14, 19)) {
            // A failure is passed through as the same object and sets the state to 999; a success
            // then sets it to 100. Both cases 14 and 19 behave this way.
            assertSame(failure, run(case, failure))
            assertEquals(999, AppSession.state)
            assertTrue((run(case, AppSessionResult.success()) as AppSessionResult).isSuccess)
            assertEquals(100, AppSession.state)
        }
        var heard = 0
        LocalBroadcastManager.getInstance(MBApplication.instance).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { heard++ }
        }, IntentFilter("event:data:network_refresh"))
        // Case 16 is started from state 1 so that the failure run can be seen to leave the state
        // unchanged.
        AppSession.changeState(1)
        assertSame(failure, run(16, failure))
        idle()
        // After the failure the state is still 1, yet one network_refresh broadcast was heard.
        assertEquals(1 to 1, AppSession.state to heard)
        run(16, AppSessionResult.success())
        idle()
        // Success sets the state to 100 and sends a second broadcast, so case 16 broadcasts on
        // both outcomes.
        assertEquals(100 to 2, AppSession.state to heard)
    }

    @Test
    fun liveCasesBuildAndCacheLiveSpaces() {
        app.backend
        val speaker = LiveAttendeeData(1, true)
        // Case 24 keeps only the attendee built with true, here id 1, and drops the other.
        assertEquals(listOf(speaker), run(24, ListData(listOf(speaker, LiveAttendeeData(2, false)))))
        val made = run(27, LiveSpaceData(5, true)) as LiveSpace
        // Case 27 builds a LiveSpaceImpl with id 5 that reports it is transmitting.
        assertTrue(made is LiveSpaceImpl && made.id == 5L && made.isTransmitting())
        assertSame(made, run(28, made))
        // Case 28 hands back the same object and caches it under its id 5.
        assertSame(made, Spaces.cached[5L])
        val spaces = run(25, ListData(listOf(LiveSpaceData(5), LiveSpaceData(6)))) as List<*>
        // Case 25 reuses the cached instance for id 5 and builds a new space for id 6.
        assertSame(made, spaces[0])
        assertEquals(6L, (spaces[1] as LiveSpace).id)
    }
}
