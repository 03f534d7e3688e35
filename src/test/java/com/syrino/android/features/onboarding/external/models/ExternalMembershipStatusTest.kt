/*
 * Tests ExternalMembershipStatus against the fake backend. diagnose reads the member from /me and
 * combines it with the session network to report one ExternalMembershipProblem.
 * createMembershipStatus posts a bundle and plan, then loads the returned status into the model's
 * fields. Both calls answer through callbacks, so each test sets a local value in the success
 * callback and polls for it. The failure callback rethrows, so any error fails the test.
 */
package com.syrino.android.features.onboarding.external.models

import com.google.gson.Gson
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.data.json.NetworkData
import com.syrino.android.data.json.finance.BundleThinData
import com.syrino.android.features.onboarding.external.models.constants.ExternalMembershipProblem
import com.syrino.android.features.onboarding.external.models.constants.ExternalMembershipProblem.*
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test

class ExternalMembershipStatusTest : AppTest() {
    private val status = ExternalMembershipStatus()
    /**
     * A handler that uses only default members, enough for calls that require a
     * SubscriptionHandler.
     */
    private val handler = object : SubscriptionHandler {}

    /**
     * Builds a network with id 7, which matches the networkId of the member put at /me. The json
     * argument is spliced in after a comma, so it must consist of complete "key": value pairs.
     */
    private fun network(json: String) = Network(Gson().fromJson("""{"id": 7, "name": "N", $json}""", NetworkData::class.java))

    @Before
    fun start() {
        app.startMainActivity()
    }

    @Test
    fun diagnoseFindsTheMembersProblemOnTheirNetwork() {
        // member fields, network fields, problem
        val table = listOf(
            Triple(""""membership": "member"""", """"privacy": "public"""", NONE),
            Triple(""""membership": "member", "needsToConfirmName": true""", """"privacy": "public"""", NEEDS_TO_CONFIRM_NAME),
            Triple(""""membership": "banned"""", """"privacy": "public"""", BANNED),
            Triple(""""membership": "removed"""", """"privacy": "public"""", REJOIN),
            Triple(""""membership": "removed"""", """"privacy": "secret"""", REMOVED),
            Triple(""""membership": "removed"""", """"privacy": "private"""", STALE_REQUEST_ACCESS),
            Triple(""""membership": "removed", "needsToPay": true""", """"paid": true""", STALE_MEMBERSHIP_STATUS),
            Triple(""""needsToPay": true""", """"paid": true""", STALE_MEMBERSHIP_STATUS),
            Triple(""""needsToPay": false""", """"privacy": "secret"""", UNKNOWN),
        )
        // Each row replaces the member and the session network, then runs a new diagnosis. A
        // removed member reads as REJOIN on a public network, REMOVED on a secret one and
        // STALE_REQUEST_ACCESS on a private one. needsToPay on a paid network gives
        // STALE_MEMBERSHIP_STATUS whatever the membership is.
        for ((member, net, expected) in table) {
            app.backend.put("/me", """{"id": 1, "name": "M", "networkId": 7, $member}""")
            AppSession.network = network(net)
            // problem is declared fresh inside the loop, so waitFor cannot pass on the previous
            // row's answer.
            var problem: ExternalMembershipProblem? = null
            status.diagnose(handler, { problem = it }, { throw it })
            waitFor("the diagnosis") { problem != null }
            // The assertion message names the row's member and network fields, so a failing row
            // can be identified.
            assertEquals("$member / $net", expected, problem)
        }
    }

    @Test
    fun createOnAPaidNetworkPostsThePlanThenFetchesTheStatus() {
        // The paid network is set through setIntermediateNetwork rather than by assigning
        // AppSession.network.
        AppSession.setIntermediateNetwork(network(""""paid": true"""))
        app.backend.put("/me/membership_status", """{"id": 4, "bundle": {"name": "Gold", "plans": [{"amount": 500}]},
            "approvalGateRequired": true, "profileQuestionsGateRequired": true}""")
        var done = false
        // Bundle 2 and plan 5 must reappear as bundleId and planId in the request the backend
        // records.
        status.createMembershipStatus(handler, 2, 5, null, { done = true }, { throw it })
        waitFor("the status") { done }
        val request = app.backend.get("/membership_statuses")!!.asJsonArray[0].asJsonObject
        assertEquals(2L to 5L, request["bundleId"].asLong to request["planId"].asLong)
        assertFalse(status.isEmpty)
        // With both approvalGateRequired and profileQuestionsGateRequired true, the gate type is
        // QUESTIONS_WITH_APPROVAL. A first plan of amount 500 makes isFirstPlanFree false.
        assertEquals("Gold" to BundleThinData.GateType.QUESTIONS_WITH_APPROVAL, status.bundleName to status.gateType)
        assertFalse(status.isFirstPlanFree)
    }
}
