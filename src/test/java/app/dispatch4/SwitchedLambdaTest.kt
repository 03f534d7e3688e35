/*
 * Checks that SwitchedLambda with kind 21 on a SubscriptionHandler records that the current member
 * used support. The flag is stored as usedIntercom on the backend's /me record. This test runs
 * with AppRule rather than extending AppTest.
 */
package app.dispatch4

import com.syrino.android.app.managers.AppSession
import com.syrino.android.data.json.UserData
import com.syrino.android.data.models.User
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.testing.AppRule
import com.syrino.android.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SwitchedLambdaTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun supportUseIsSavedToTheMember() {
        app.backend
        // A member must be in the session for the lambda to change, and the checks below read that
        // member back through User.current().
        AppSession.user = User(UserData(1, "Test Member", 7))
        SwitchedLambda(object : SubscriptionHandler {}, 21)()
        // The member's pending changes go empty once the commit is done, and only then can /me be
        // read.
        waitFor("the commit") { User.current().changes.isEmpty() }
        assertEquals(true, app.backend.get("/me")!!.asJsonObject["usedIntercom"].asBoolean)
    }
}
