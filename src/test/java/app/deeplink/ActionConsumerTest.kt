/*
 * Checks two branches of the deeplink ActionConsumer. Branch 6 reads a membership status and
 * reports the matching InternalMembershipProblem. Branch 4 filters generated segments by member
 * count. status builds a status whose defaults each row changes one or a few at a time, so every
 * row isolates the fields that pick its problem.
 */
package app.deeplink

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.MemberData
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.data.json.finance.BundleThinData
import com.syrino.android.data.json.finance.BundleThinData.GateType
import com.syrino.android.data.json.finance.PlanData
import com.syrino.android.data.json.space.GeneratedSegmentData
import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.features.onboarding.internal.models.InternalMembershipStatus
import com.syrino.android.features.onboarding.internal.models.constants.InternalMembershipProblem.*
import com.syrino.android.features.onboarding.internal.models.rest.response.InternalMembershipStatusData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActionConsumerTest {
    /**
     * The defaults are plan 7, paid, not archived, no questions or approval, no invite and
     * gateless, which gives PAID_GATELESS_PENDING_PAYMENT.
     */
    private fun status(planId: Long = 7, archivedAt: String = "", paid: Boolean = true, questions: Boolean = false, approval: Boolean = false,
                       answered: Boolean = false, invite: String = "", gate: GateType = GateType.GATELESS) = InternalMembershipStatusData(
        planId, BundleThinData(plans = listOf(PlanData(id = 7, isPaid = paid)), gateType = gate, archivedAt = archivedAt),
        questions, approval, answered, InternalMembershipStatusData.InviteRequest(invite),
    )

    @Test
    fun membershipStatusGivesItsProblem() {
        // Plan 8 differs from the stored plan 7 and starts a new session, and a rejected invite
        // gives UNKNOWN unless the gate is QUESTIONS_WITH_APPROVAL.
        val rows = listOf(
            status(planId = 8) to STARTING_NEW_INTERNAL_ONBOARDING_SESSION,
            status(archivedAt = "2024-01-01") to PAID_BUNDLE_ARCHIVED,
            status(paid = false) to PAID_BUNDLE_UNAVAILABLE,
            status() to PAID_GATELESS_PENDING_PAYMENT,
            status(questions = true) to PAID_QUESTIONS_UNANSWERED,
            status(approval = true, invite = "pending") to PAID_APPROVAL_PENDING,
            status(approval = true, invite = "approved", gate = GateType.APPROVAL_ONLY) to PAID_APPROVAL_PENDING_PAYMENT,
            status(approval = true, invite = "rejected", gate = GateType.QUESTIONS_WITH_APPROVAL) to PAID_QUESTIONS_AND_APPROVAL_DENIED,
            status(approval = true, invite = "rejected") to UNKNOWN,
        )
        for ((data, expected) in rows) {
            // Resets the stored bundle and plan to plan 7 before each row, so no row depends on
            // what an earlier one stored.
            InternalOnboarding.paymentInfo.setBundlePlanAndInviteToken(BundleData(), PlanData(id = 7))
            var reported: Any? = null
            ActionConsumer(InternalMembershipStatus(), MNConsumer<Any?> { reported = it }, 6).accept(data)
            assertEquals(expected, reported)
        }
        // After all rows the stored plan is still 7.
        assertEquals(7L, InternalOnboarding.paymentInfo.plan.id)
    }

    @Test
    fun segmentsBelowTheMemberCountAreDropped() {
        // Segments with 2, 3 and 5 members.
        val segments = listOf(2, 3, 5).map { n -> GeneratedSegmentData(List(n) { MemberData(it.toLong()) }) }
        var kept: ListData<*>? = null
        // With 3 as the target, the segment of 2 members is dropped and those of 3 and 5 are kept,
        // in order.
        ActionConsumer(3, MNConsumer<Any?> { kept = it as ListData<*> }, 4).accept(ListData<Any?>(segments))
        assertEquals(listOf(3, 5), kept!!.items.map { (it as GeneratedSegmentData).members.size })
    }
}
