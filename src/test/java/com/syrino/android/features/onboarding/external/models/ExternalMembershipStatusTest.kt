package com.syrino.android.features.onboarding.external.models

import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.finance.BundleThinData.GateType
import com.syrino.android.features.onboarding.external.models.constants.ExternalMembershipProblem
import com.syrino.android.features.onboarding.external.models.constants.ExternalMembershipProblem.*
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.testing.AppRule
import com.syrino.android.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExternalMembershipStatusTest {
    @get:Rule val app = AppRule()
    private val handler = object : SubscriptionHandler {}
    private val status get() = AppSession.membershipStatus
    private val failed = { e: CommandError -> throw e }

    private fun session(privacy: String, user: String = "") {
        app.backend.put("/me", """{"id": 1, "name": "Ann", "networkId": 7 $user}""")
        app.backend.put("/networks/7", """{"id": 7, "name": "Net", "privacy": "$privacy"}""")
        var loaded = false
        AppSession.load({ loaded = true }, failed)
        waitFor("the session") { loaded }
    }

    private val paidStatus = """{"id": 5, "approvalGateRequired": true, "profileQuestionsGateRequired": true,
        "bundle": {"name": "Gold", "plans": [{"amount": 0, "tokenGate": {"tokenName": "GLD"}}]},
        "inviteRequest": {"status": "rejected", "rejectionReason": "Too late"}}"""

    @Test
    fun diagnoseReportsTheProblemForTheMemberAndNetwork() {
        for ((privacy, user, expected) in listOf(
            Triple("public", ""","isMember": true""", NONE),
            Triple("public", ""","isMember": true, "needsToConfirmName": true""", NEEDS_TO_CONFIRM_NAME),
            Triple("secret", ""","isBanned": true""", BANNED),
            Triple("secret", ""","isRemoved": true""", REMOVED),
            Triple("public", "", REJOIN),
            Triple("private", "", STALE_REQUEST_ACCESS),
            Triple("paid", "", STALE_MEMBERSHIP_STATUS))) {
            session(privacy, user)
            var reported: ExternalMembershipProblem? = null
            status.diagnose(handler, { reported = it }, failed)
            waitFor("the diagnosis") { reported != null }
            assertEquals(privacy + user, expected, reported)
            assertEquals(expected, status.problem)
        }
    }

    @Test
    fun refreshOnAPaidNetworkLoadsTheStatusThenClearEmptiesIt() {
        session("paid", ""","isBanned": true""")
        app.backend.put("/membership_status", paidStatus)
        var done = false
        status.refreshMembershipStatus(handler, { done = true }, failed)
        waitFor("the status") { done }
        assertEquals(GateType.QUESTIONS_WITH_APPROVAL, status.gateType)
        assertEquals("Gold", status.bundleName)
        assertEquals("GLD", status.tokenName)
        assertTrue(status.isFirstPlanFree && status.isFirstPlanTokenGated && status.hasCriticalProblem)
        assertEquals("Too late", status.problemDescription)
        status.clear()
        assertTrue(status.isEmpty)
    }

    @Test
    fun createSendsTheChosenPlanThenRefreshes() {
        session("paid")
        app.backend.put("/membership_status", paidStatus)
        var done = false
        status.createMembershipStatus(handler, 3, 4, "invite", { done = true }, failed)
        waitFor("the status") { done }
        val sent = app.backend.get("/membership_statuses")!!.asJsonArray[0].asJsonObject
        assertEquals(listOf(3L, 4L), listOf(sent["bundleId"].asLong, sent["planId"].asLong))
        assertEquals("invite", sent["bundleInviteToken"].asString)
        assertFalse(status.isEmpty)
        assertEquals("Gold", status.bundleName)
    }
}
