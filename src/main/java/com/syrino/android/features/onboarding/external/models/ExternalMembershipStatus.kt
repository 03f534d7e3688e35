/*
 * Works out why the current user cannot yet use the current network, and reduces that to a single
 * ExternalMembershipProblem value. diagnose resets all held state with clear, refreshes the
 * current user, then runs computeProblem. computeProblem branches first on the user's member,
 * banned and removed flags, then on the network's kind. It hands private-network request status to
 * applyRequestAccessProblem and paid-network gate details to computePaidProblem. Paid membership
 * data is loaded by createMembershipStatus and refreshMembershipStatus, and the getters read
 * whatever data is held, so every result reflects the most recent callback.
 */
package com.syrino.android.features.onboarding.external.models

import androidx.compose.runtime.internal.StabilityInferred
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.finance.BundleThinData
import com.syrino.android.data.json.finance.PlanData
import com.syrino.android.data.models.User
import com.syrino.android.extensions.empty
import com.syrino.android.features.onboarding.external.models.constants.ExternalMembershipProblem
import com.syrino.android.features.onboarding.external.models.rest.response.ExternalMembershipStatusData
import com.syrino.android.features.onboarding.models.rest.response.RequestAccessStatusData
import com.syrino.android.presenters.utils.SubscriptionHandler
import timber.log.Timber

@StabilityInferred(parameters = 0)
class ExternalMembershipStatus {

    /**
     * Only reset here, by clear; otherwise it is left for callers to set and read.
     */
    var isSwitchingBundles: Boolean = false
    /**
     * Starts as an empty instance so the getters below have an object to read before any response
     * arrives; each successful create or fetch response replaces it whole, and clear resets it.
     */
    private var membershipData: ExternalMembershipStatusData = ExternalMembershipStatusData()

    /**
     * Read by computeProblem, applyRequestAccessProblem and problemDescription; within this class
     * it is only ever given a fresh empty instance, at declaration and in clear.
     */
    private var requestAccessData: RequestAccessStatusData = RequestAccessStatusData()
    /**
     * Holds the result of the last diagnosis; UNKNOWN is also the reset value, which the paid
     * half-account branch of computeProblem reads before overwriting it.
     */
    var problem: ExternalMembershipProblem = ExternalMembershipProblem.UNKNOWN

    /**
     * True before any membership status has been stored, and again after clear.
     */
    val isEmpty: Boolean
        get() = membershipData.isEmpty

    //region Getters
    val tokenName: String
        get() = firstPlan.tokenGate.tokenName

    val bundleName: String
        get() = membershipData.bundle.name

    /**
     * tokenName and the free and token-gated flags all read through this, so they describe the
     * first plan of the bundle from the last stored response.
     */
    val firstPlan: PlanData
        get() = membershipData.bundle.firstPlan

    val isNonpaidBundle: Boolean
        get() = membershipData.bundle.isNonpaid

    val isFirstPlanFree: Boolean
        get() = firstPlan.isFree

    val isFirstPlanTokenGated: Boolean
        get() = firstPlan.isTokenGated

    /**
     * Derived from the two gate flags of the stored response rather than from the bundle's own
     * gate type; when Network.intermediate(true) is not paid it is always GATELESS.
     */
    val gateType: BundleThinData.GateType
        get() =
            if (Network.intermediate(true).isPaid) {
                when {
                    // The combined case must come first, or a single-flag branch would catch it;
                    // for example, approval true and questions true give QUESTIONS_WITH_APPROVAL,
                    // while approval true alone gives APPROVAL_ONLY.
                    membershipData.approvalGateRequired && membershipData.profileQuestionsGateRequired -> BundleThinData.GateType.QUESTIONS_WITH_APPROVAL
                    membershipData.profileQuestionsGateRequired -> BundleThinData.GateType.QUESTIONS_ONLY
                    membershipData.approvalGateRequired -> BundleThinData.GateType.APPROVAL_ONLY
                    else -> BundleThinData.GateType.GATELESS
                }
            } else
                BundleThinData.GateType.GATELESS

    /**
     * Reads the current user directly rather than the stored problem, so it needs no prior
     * diagnose; true for a banned user anywhere, or a removed user on a secret network, matching
     * the BANNED and REMOVED outcomes of computeProblem.
     */
    val hasCriticalProblem: Boolean
        get() {
            val user = User.current()
            if (user.isBanned) { return true }
            if (user.isRemoved && Network.current().isSecret) { return true }
            return false
        }

    val problemDescription: String
        get() =
            if (Network.current().isPaid) {
                // Paid networks take the reason from the invite request in the stored membership
                // data and private networks take it from the request access data; all other
                // networks give an empty string.
                membershipData.inviteRequest.rejectionReason
            }
            else if (Network.current().isPrivate) { requestAccessData.rejectionReason }
            else { String.empty() }
    //endregion

    //region Member API
    fun createMembershipStatus(
            handler: SubscriptionHandler,
            bundleId: Long,
            planId: Long,
            bundleInviteToken: String? = null,
            onSuccess: MNAction,
            onError: MNConsumer<CommandError>) {
        // On success the created record is stored and refreshMembershipStatus then runs, so
        // onSuccess fires only after that second step; on a paid network the fetched data replaces
        // the created record.
        NetworkPresenter.createExternalMembershipStatus(
            handler,
            bundleId,
            planId,
            bundleInviteToken,
            { data: ExternalMembershipStatusData ->
                membershipData = data
                refreshMembershipStatus(
                    handler,
                    onSuccess,
                    onError)
            },
            onError)
    }

    fun refreshMembershipStatus(
            handler: SubscriptionHandler,
            onSuccess: MNAction,
            onError: MNConsumer<CommandError>) {
        // Skips the fetch and reports success when the network is not paid, leaving membershipData
        // as it was.
        if (!Network.intermediate(true).isPaid) {
            onSuccess.run()
            return
        }

        // On failure the error is only forwarded, so membershipData keeps its previous value.
        NetworkPresenter.fetchExternalMembershipStatus(
                handler,
                { data: ExternalMembershipStatusData ->
                    membershipData = data
                    onSuccess.run()
                },
                { error: CommandError ->
                    onError.accept(error)
                })
    }
    //endregion

    private fun applyRequestAccessProblem() {
        // Order matters: unanswered required questions take precedence over any server status, and
        // a status that matches no branch leaves problem at its prior value.
        when {
            ExternalOnboarding.requestAccess.hasQuestions && !ExternalOnboarding.requestAccess.allRequiredQuestionsAnswered -> {
                problem = ExternalMembershipProblem.PRIVATE_QUESTIONS_UNANSWERED
                return
            }
            requestAccessData.status == "pending" -> {
                Timber.d("Request Access Pending!")
                problem = ExternalMembershipProblem.PRIVATE_APPROVAL_PENDING
            }
            requestAccessData.status == "rejected" -> {
                Timber.d("Request Access Rejected (Unrecoverable)!")
                problem = ExternalMembershipProblem.PRIVATE_REQUEST_DENIED
            }
            requestAccessData.status == "approved" -> {
                Timber.d("Request Access Approved!")
                problem = ExternalMembershipProblem.NONE
            }
            // An empty status is grouped with invalid, so a request with no status maps to
            // UNKNOWN.
            requestAccessData.status == "invalid" || requestAccessData.status == "" -> {
                Timber.d("Request Access Invalid State (Unrecoverable)!")
                problem = ExternalMembershipProblem.UNKNOWN
            }
        }
    }

    /**
     * Reads the refreshed user, the current network and the held data, and writes its result to
     * problem instead of returning it.
     */
    private fun computeProblem() {
        Timber.d("Computing Problem...")

        val user = User.current()

        when {
            // Membership is checked before every other flag, so a member is never classified as
            // banned or removed here.
            user.isMember -> {
                if (user.needsToConfirmName) {
                    Timber.d("User needs to confirm name")
                    problem = ExternalMembershipProblem.NEEDS_TO_CONFIRM_NAME
                }
                else {
                    Timber.d("Membership Valid. No Problems.")
                    problem = ExternalMembershipProblem.NONE
                }
            }
            user.isBanned -> {
                Timber.d("User Banned (Unrecoverable)!")
                problem = ExternalMembershipProblem.BANNED
            }
            user.isRemoved && !user.isBanned -> {
                when {
                    // For removed users the network kind decides whether they can recover: SSO and
                    // public networks allow rejoining, and secret networks do not.
                    Network.current().isSSO || Network.current().isPublic -> {
                        Timber.d("User Not a Member (Removed; Recoverable)!")
                        problem = ExternalMembershipProblem.REJOIN
                    }
                    Network.current().isSecret -> {
                        Timber.d("User Removed (Unrecoverable)!")
                        problem = ExternalMembershipProblem.REMOVED
                    }
                    Network.current().isPrivate -> {
                        // With no request access data held, the result asks for that data to be
                        // fetched rather than deciding from nothing.
                        if (requestAccessData.isEmpty) {
                            Timber.d("Fetching Request Access Needed (Removed; Intermediate)!")
                            problem = ExternalMembershipProblem.STALE_REQUEST_ACCESS
                        } else {
                            applyRequestAccessProblem()
                        }
                    }
                    Network.current().isPaid -> {
                        Timber.d("User Select Plan Required (Removed; Recoverable)!")
                        // A removed user on a paid network who still needs to pay gets
                        // STALE_MEMBERSHIP_STATUS, asking for the membership status to be fetched
                        // for a closer look; otherwise the result is UNKNOWN.
                        problem =
                            if (user.needsToPay) {
                                Timber.d("User was removed from network but don't have enough information to understand why. Fetching from Membership Status endpoint for more information.")
                                ExternalMembershipProblem.STALE_MEMBERSHIP_STATUS
                            }
                            else
                                ExternalMembershipProblem.UNKNOWN
                    }
                    else -> {
                        Timber.d("Unknown Membership Problem (Removed; Unrecoverable)!")
                        problem = ExternalMembershipProblem.UNKNOWN
                    }
                }
            }
            else -> {
                // Reached when the user is neither member, banned nor removed: an account that has
                // no membership on this network.
                when {
                    Network.current().isSSO || Network.current().isPublic -> {
                        Timber.d("User Not a Member (Half Account; Recoverable)!")
                        problem = ExternalMembershipProblem.REJOIN
                    }
                    Network.current().isSecret -> {
                        Timber.d("Secret Network Half-Account (Unrecoverable)!")
                        problem = ExternalMembershipProblem.UNKNOWN
                    }
                    Network.current().isPrivate -> {
                        if (requestAccessData.isEmpty) {
                            Timber.d("Fetching Request Access needed (Intermediate)!")
                            problem = ExternalMembershipProblem.STALE_REQUEST_ACCESS
                        } else {
                            applyRequestAccessProblem()
                        }
                    }
                    Network.current().isPaid -> {
                        // The outcome depends on the problem left from before this call: UNKNOWN
                        // becomes STALE_MEMBERSHIP_STATUS, an existing STALE_MEMBERSHIP_STATUS
                        // moves on to computePaidProblem, and anything else falls back to UNKNOWN.
                        // Because diagnose calls clear first, problem is UNKNOWN when this is
                        // reached from there.
                        when (problem) {
                            ExternalMembershipProblem.STALE_MEMBERSHIP_STATUS -> {
                                computePaidProblem()
                            }
                            ExternalMembershipProblem.UNKNOWN -> {
                                problem = ExternalMembershipProblem.STALE_MEMBERSHIP_STATUS
                            }
                            else -> {
                                Timber.e("Paid network experienced unknown problem code during diagnosis")
                                problem = ExternalMembershipProblem.UNKNOWN
                            }
                        }
                    }
                    else -> {
                        Timber.d("Unknown Half-Account State (Unrecoverable)!")
                        problem = ExternalMembershipProblem.UNKNOWN
                    }
                }
            }
        }
    }

    /**
     * Branches are tested top to bottom and the first match wins, so each later condition assumes
     * the earlier ones failed; a user who still needs to pay with no gate required gets
     * PAID_GATELESS_PENDING_PAYMENT before any gate is looked at.
     */
    private fun computePaidProblem() {
        when {
            User.current().needsToPay && !membershipData.profileQuestionsGateRequired && !membershipData.approvalGateRequired -> {
                problem = ExternalMembershipProblem.PAID_GATELESS_PENDING_PAYMENT
            }
            membershipData.profileQuestionsGateRequired && !membershipData.approvalGateRequired &&
                !membershipData.profileQuestionsAnswered -> {
                problem = ExternalMembershipProblem.PAID_QUESTIONS_UNANSWERED
            }
            // Reached only when the previous branch failed, so under the same gate flags the
            // questions must have been answered; for example, questions gate on, approval off,
            // answered true and all questions optional give PAID_QUESTIONS_PENDING_PAYMENT.
            membershipData.profileQuestionsGateRequired && !membershipData.approvalGateRequired &&
                (membershipData.bundle.allQuestionsRequired || membershipData.bundle.allQuestionsOptional ||
                        ExternalOnboarding.requestAccess.allRequiredQuestionsAnswered) -> {
                problem = ExternalMembershipProblem.PAID_QUESTIONS_PENDING_PAYMENT
            }
            membershipData.approvalGateRequired && !membershipData.profileQuestionsGateRequired &&
                membershipData.inviteRequest.status == "pending" -> {
                problem = ExternalMembershipProblem.PAID_APPROVAL_PENDING
            }
            membershipData.approvalGateRequired && membershipData.profileQuestionsGateRequired &&
                !membershipData.profileQuestionsAnswered -> {
                problem = ExternalMembershipProblem.PAID_QUESTIONS_AND_APPROVAL_UNANSWERED
            }
            membershipData.approvalGateRequired && membershipData.profileQuestionsGateRequired &&
                membershipData.profileQuestionsAnswered &&
                membershipData.inviteRequest.status == "pending" -> {
                problem = ExternalMembershipProblem.PAID_QUESTIONS_AND_APPROVAL_PENDING
            }
            // Approved and rejected requests are mapped with the bundle's own gateType, not the
            // gateType getter above; a bundle of any other gate type logs an error and yields
            // UNKNOWN.
            membershipData.inviteRequest.status == "approved" -> {
                problem = when (membershipData.bundle.gateType) {
                    BundleThinData.GateType.APPROVAL_ONLY -> ExternalMembershipProblem.PAID_APPROVAL_PENDING_PAYMENT
                    BundleThinData.GateType.QUESTIONS_WITH_APPROVAL -> ExternalMembershipProblem.PAID_QUESTIONS_AND_APPROVAL_PENDING_PAYMENT
                    else -> {
                        Timber.e("Request for approval was approved but not sure of the gate type to be approved on.")
                        ExternalMembershipProblem.UNKNOWN
                    }
                }
            }
            membershipData.inviteRequest.status == "rejected" -> {
                problem = when (membershipData.bundle.gateType) {
                    BundleThinData.GateType.APPROVAL_ONLY -> ExternalMembershipProblem.PAID_APPROVAL_DENIED
                    BundleThinData.GateType.QUESTIONS_WITH_APPROVAL -> ExternalMembershipProblem.PAID_QUESTIONS_AND_APPROVAL_DENIED
                    else -> {
                        Timber.e("Request for approval was rejected but not sure of the gate type to be rejected on.")
                        ExternalMembershipProblem.UNKNOWN
                    }
                }
            }
            else -> {
                // Also catches combinations not matched above, such as a pending invite request
                // when neither gate is required and no payment is needed.
                Timber.e("Request for approval was neither approved nor rejected.")
                problem = ExternalMembershipProblem.UNKNOWN
            }
        }
    }

    /**
     * Resets every field to its initial value, including isSwitchingBundles; diagnose calls this
     * first so earlier data cannot leak into a new result.
     */
    fun clear() {
        Timber.d("Clearing Previous Diagnostic Data...")
        problem = ExternalMembershipProblem.UNKNOWN
        requestAccessData = RequestAccessStatusData()
        membershipData = ExternalMembershipStatusData()
        isSwitchingBundles = false
    }

    fun diagnose(
        handler: SubscriptionHandler?,
        onSuccess: MNConsumer<ExternalMembershipProblem>,
        onError: MNConsumer<CommandError>
    ) {
        clear()

        Timber.d("Determining Membership Status...")
        val user = User.current()
        // computeProblem runs only after the user refresh responds, so it sees the refreshed
        // User.current(); onSuccess receives the stored problem, and a refresh error goes straight
        // to onError with problem still UNKNOWN from clear.
        user.refresh(
            handler = handler,
            onResponse = {
                computeProblem()
                onSuccess.accept(problem)
            },
            onError = onError)
    }
}
