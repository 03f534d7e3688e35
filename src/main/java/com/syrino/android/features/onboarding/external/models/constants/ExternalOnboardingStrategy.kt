/*
 * Names every onboarding step the external flow can run and connects each name to a strategy
 * class. createStrategyInstance turns a value into a new strategy object, and the companion's
 * getEnumeratedType turns an object back into a value by checking its type. The three boolean
 * helpers sort values into overlapping groups: prime, sign-in and sign-up. The enum holds no state
 * of its own, so the same value always gives the same class and the same group answers.
 */
package com.syrino.android.features.onboarding.external.models.constants

import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy
import com.syrino.android.features.onboarding.external.strategy.ExternalNoOpStrategy
import com.syrino.android.features.onboarding.external.strategy.bypass.ExternalApprovalGateBypassStrategy
import com.syrino.android.features.onboarding.external.strategy.bypass.ExternalFacebookAuthBypassStrategy
import com.syrino.android.features.onboarding.external.strategy.bypass.ExternalGoogleAuthBypassStrategy
import com.syrino.android.features.onboarding.external.strategy.bypass.ExternalLinkedInAuthBypassStrategy
import com.syrino.android.features.onboarding.external.strategy.bypass.ExternalPaidQuestionsAndApprovalBypassStrategy
import com.syrino.android.features.onboarding.external.strategy.bypass.ExternalPaidQuestionsBypassStrategy
import com.syrino.android.features.onboarding.external.strategy.bypass.ExternalPrivateQuestionsAndApprovalBypassStrategy
import com.syrino.android.features.onboarding.external.strategy.circular.ExternalAccountManagementSubPrimeCircularStrategy
import com.syrino.android.features.onboarding.external.strategy.circular.ExternalRequestNetworksSubPrimeCircularStrategy
import com.syrino.android.features.onboarding.external.strategy.exit.ExternalAbortStrategy
import com.syrino.android.features.onboarding.external.strategy.exit.ExternalPointOfNoReturnStrategy
import com.syrino.android.features.onboarding.external.strategy.prime.ExternalAccessGatedJoinableSignUpPrimeStrategy
import com.syrino.android.features.onboarding.external.strategy.prime.ExternalAccessGatedNonjoinableSignUpPrimeStrategy
import com.syrino.android.features.onboarding.external.strategy.prime.ExternalNetworkCreationPrimeStrategy
import com.syrino.android.features.onboarding.external.strategy.prime.ExternalNonaccessgatedJoinableSignUpPrimeStrategy
import com.syrino.android.features.onboarding.external.strategy.prime.ExternalNonaccessgatedNonjoinableSignInPrimeStrategy
import com.syrino.android.features.onboarding.external.strategy.prime.ExternalNonaccessgatedNonjoinableSignUpPrimeStrategy
import com.syrino.android.features.onboarding.external.strategy.prime.ExternalPaidSignUpPrimeStrategy
import com.syrino.android.features.onboarding.external.strategy.prime.ExternalPrivateSignUpPrimeStrategy
import com.syrino.android.features.onboarding.external.strategy.prime.ExternalPublicSignUpPrimeStrategy
import com.syrino.android.features.onboarding.external.strategy.prime.ExternalSSOAuthorizationPrimeStrategy
import com.syrino.android.features.onboarding.external.strategy.prime.ExternalSecretSignInStrategy
import com.syrino.android.features.onboarding.external.strategy.prime.ExternalSecretSignUpPrimeStrategy
import com.syrino.android.features.onboarding.external.strategy.prime.ExternalSignInPrimeStrategy
import com.syrino.android.features.onboarding.external.strategy.routing.ExternalGateRoutingStrategy
import com.syrino.android.features.onboarding.external.strategy.routing.ExternalNetworkSignInRoutingStrategy
import com.syrino.android.features.onboarding.external.strategy.routing.ExternalNetworkSignUpRoutingStrategy
import com.syrino.android.features.onboarding.external.strategy.routing.ExternalPaidTailRoutingStrategy
import com.syrino.android.features.onboarding.external.strategy.start.ExternalLaunchMultiTenantStrategy
import com.syrino.android.features.onboarding.external.strategy.start.ExternalLaunchSingleTenantStrategy
import com.syrino.android.features.onboarding.external.strategy.start.ExternalReLaunchMultiTenantStrategy
import com.syrino.android.features.onboarding.external.strategy.subprime.ExternalCompletionSubPrimeStrategy
import com.syrino.android.features.onboarding.external.strategy.subprime.ExternalDeleteAccountSubPrimeStrategy
import com.syrino.android.features.onboarding.external.strategy.subprime.ExternalDirectJoinSubPrimeStrategy
import com.syrino.android.features.onboarding.external.strategy.subprime.ExternalForgotPasswordSubPrimeStrategy
import com.syrino.android.features.onboarding.external.strategy.subprime.ExternalMembershipStatusSubprimeStrategy
import com.syrino.android.features.onboarding.external.strategy.subprime.ExternalPaidTailMoneySubPrimeStrategy
import com.syrino.android.features.onboarding.external.strategy.subprime.ExternalPaidTailNonpaidSubPrimeStrategy
import com.syrino.android.features.onboarding.external.strategy.subprime.ExternalPaidTailWeb3SubPrimeStrategy
import com.syrino.android.features.onboarding.external.strategy.subprime.ExternalPlanSelectionSubPrimeStrategy
import com.syrino.android.features.onboarding.external.strategy.subprime.ExternalSSOFinishAccountCreationSubPrimeStrategy

/**
 * Blank lines group the constants the same way as the branches in createStrategyInstance. A new
 * constant needs a branch there or the build fails. The three predicates use else branches, so a
 * new constant counts as not prime, not sign-in and not sign-up until it is listed.
 */
enum class ExternalOnboardingStrategy
{
    // Launch entry points. These three count as prime but are neither sign-in nor sign-up, so
    // LAUNCH_MULTI_TENANT gives true, false, false from the three predicates.
    LAUNCH_SINGLE_TENANT,
    LAUNCH_MULTI_TENANT,
    RELAUNCH_MULTI_TENANT,

    CREATE_NETWORK,

    PUBLIC_SIGN_UP,
    NONACCESSGATED_JOINABLE_SIGN_UP,
    PRIVATE_SIGN_UP,
    SECRET_SIGN_UP,
    NONACCESSGATED_NONJOINABLE_SIGN_UP,
    PAID_SIGN_UP,
    ACCESSGATED_NONJOINABLE_SIGN_UP,
    ACCESSGATED_JOINABLE_SIGN_UP,
    DIRECT_JOIN,

    SIGN_IN,
    SECRET_SIGN_IN,
    NONACCESSGATED_NONJOINABLE_SIGN_IN,

    SSO_AUTHORIZE,

    COMPLETION,
    DELETE_ACCOUNT,
    FORGOT_PASSWORD,
    PAID_TAIL_NONPAID,
    PAID_TAIL_MONEY,
    PAID_TAIL_WEB3,
    PLAN_MODIFICATION,
    MEMBERSHIP_STATUS,
    SSO_COMPLETION,
    ACCOUNT_MANAGEMENT,
    REQUEST_NETWORKS,

    GOOGLE_AUTH,
    LINKEDIN_AUTH,
    FACEBOOK_AUTH,

    QUESTIONS_GATE,
    PRIVATE_QUESTIONS_AND_APPROVAL,
    APPROVAL_ONLY,
    PAID_QUESTIONS_AND_APPROVAL,

    NETWORK_SIGN_IN,
    NETWORK_SIGN_UP,
    EXTERNAL_GATES,
    PAID_TAIL,

    NONE,
    ABORT;

    // Builds a new strategy object on every call through a constructor, so two calls never return
    // the same instance. The when has no else, so the compiler forces a branch for every constant.
    // No constant produces ExternalPointOfNoReturnStrategy, although getEnumeratedType still
    // accepts it.
    fun createStrategyInstance(): BaseExternalStrategy
    {
        return when (this)
        {
            // NONE round-trips only by falling through: getEnumeratedType has no
            // ExternalNoOpStrategy branch and returns NONE from its else.
            NONE -> ExternalNoOpStrategy()

            // ABORT always builds ExternalAbortStrategy. The reverse lookup also sends
            // ExternalPointOfNoReturnStrategy to ABORT, so an ABORT read back from an instance can
            // stand for either class.
            ABORT -> ExternalAbortStrategy()

            // The single-tenant, multi-tenant and relaunch values each get their own launch class.
            LAUNCH_SINGLE_TENANT -> ExternalLaunchSingleTenantStrategy()
            LAUNCH_MULTI_TENANT -> ExternalLaunchMultiTenantStrategy()
            RELAUNCH_MULTI_TENANT -> ExternalReLaunchMultiTenantStrategy()

            // CREATE_NETWORK builds a prime-strategy class, and the predicates below treat it as
            // both prime and sign-up.
            CREATE_NETWORK -> ExternalNetworkCreationPrimeStrategy()

            // These three sign-in values, plus SSO_AUTHORIZE, make up the complete
            // isSignInStrategy set.
            SECRET_SIGN_IN -> ExternalSecretSignInStrategy()
            NONACCESSGATED_NONJOINABLE_SIGN_IN -> ExternalNonaccessgatedNonjoinableSignInPrimeStrategy()
            SIGN_IN -> ExternalSignInPrimeStrategy()

            // The eight sign-up variants differ only by access gating, joinability, visibility or
            // payment. Each maps to its own class, and getEnumeratedType returns the same constant
            // for it.
            PUBLIC_SIGN_UP -> ExternalPublicSignUpPrimeStrategy()
            NONACCESSGATED_JOINABLE_SIGN_UP -> ExternalNonaccessgatedJoinableSignUpPrimeStrategy()
            PRIVATE_SIGN_UP -> ExternalPrivateSignUpPrimeStrategy()
            SECRET_SIGN_UP -> ExternalSecretSignUpPrimeStrategy()
            NONACCESSGATED_NONJOINABLE_SIGN_UP -> ExternalNonaccessgatedNonjoinableSignUpPrimeStrategy()
            PAID_SIGN_UP -> ExternalPaidSignUpPrimeStrategy()
            ACCESSGATED_NONJOINABLE_SIGN_UP -> ExternalAccessGatedNonjoinableSignUpPrimeStrategy()
            ACCESSGATED_JOINABLE_SIGN_UP -> ExternalAccessGatedJoinableSignUpPrimeStrategy()
            SSO_AUTHORIZE -> ExternalSSOAuthorizationPrimeStrategy()

            // DIRECT_JOIN builds a sub-prime class but still returns true from isPrimeStrategy and
            // isSignUpStrategy. Class naming and the predicates do not always agree, so check the
            // predicates before reclassifying a value.
            DIRECT_JOIN -> ExternalDirectJoinSubPrimeStrategy()
            MEMBERSHIP_STATUS -> ExternalMembershipStatusSubprimeStrategy()
            COMPLETION -> ExternalCompletionSubPrimeStrategy()
            PAID_TAIL_NONPAID -> ExternalPaidTailNonpaidSubPrimeStrategy()
            PAID_TAIL_MONEY -> ExternalPaidTailMoneySubPrimeStrategy()
            PAID_TAIL_WEB3 -> ExternalPaidTailWeb3SubPrimeStrategy()
            DELETE_ACCOUNT -> ExternalDeleteAccountSubPrimeStrategy()
            FORGOT_PASSWORD -> ExternalForgotPasswordSubPrimeStrategy()
            // PLAN_MODIFICATION builds ExternalPlanSelectionSubPrimeStrategy, and
            // getEnumeratedType maps that class back to PLAN_MODIFICATION, so the pair
            // round-trips.
            PLAN_MODIFICATION -> ExternalPlanSelectionSubPrimeStrategy()
            SSO_COMPLETION -> ExternalSSOFinishAccountCreationSubPrimeStrategy()

            // The two circular strategies count as neither prime, sign-in nor sign-up under the
            // predicates.
            ACCOUNT_MANAGEMENT -> ExternalAccountManagementSubPrimeCircularStrategy()
            REQUEST_NETWORKS -> ExternalRequestNetworksSubPrimeCircularStrategy()

            // Each social sign-in provider has its own bypass class and its own constant both
            // ways.
            GOOGLE_AUTH -> ExternalGoogleAuthBypassStrategy()
            LINKEDIN_AUTH -> ExternalLinkedInAuthBypassStrategy()
            FACEBOOK_AUTH -> ExternalFacebookAuthBypassStrategy()

            PRIVATE_QUESTIONS_AND_APPROVAL -> ExternalPrivateQuestionsAndApprovalBypassStrategy()
            PAID_QUESTIONS_AND_APPROVAL -> ExternalPaidQuestionsAndApprovalBypassStrategy()
            // QUESTIONS_GATE builds ExternalPaidQuestionsBypassStrategy. The reverse branch maps
            // that class back to QUESTIONS_GATE, so the constant and class names differ but stay
            // paired.
            QUESTIONS_GATE -> ExternalPaidQuestionsBypassStrategy()
            APPROVAL_ONLY -> ExternalApprovalGateBypassStrategy()

            // Routing values come last here and also last in getEnumeratedType, just before its
            // NONE fallback.
            EXTERNAL_GATES -> ExternalGateRoutingStrategy()
            NETWORK_SIGN_IN -> ExternalNetworkSignInRoutingStrategy()
            NETWORK_SIGN_UP -> ExternalNetworkSignUpRoutingStrategy()
            PAID_TAIL -> ExternalPaidTailRoutingStrategy()
        }
    }

    // Returns true for 17 values: the three launch values, CREATE_NETWORK, the three sign-in
    // values, the eight sign-up variants, SSO_AUTHORIZE and DIRECT_JOIN. Everything else,
    // including NONE, ABORT and every sub-prime, circular, bypass and routing value, gives false
    // through the else branch.
    fun isPrimeStrategy(): Boolean
    {
        return when (this)
        {
            LAUNCH_SINGLE_TENANT,
            LAUNCH_MULTI_TENANT,
            RELAUNCH_MULTI_TENANT,

            CREATE_NETWORK,

            SECRET_SIGN_IN,
            NONACCESSGATED_NONJOINABLE_SIGN_IN,
            SIGN_IN,

            PUBLIC_SIGN_UP,
            NONACCESSGATED_JOINABLE_SIGN_UP,
            PRIVATE_SIGN_UP,
            SECRET_SIGN_UP,
            NONACCESSGATED_NONJOINABLE_SIGN_UP,
            PAID_SIGN_UP,
            ACCESSGATED_NONJOINABLE_SIGN_UP,
            ACCESSGATED_JOINABLE_SIGN_UP,

            SSO_AUTHORIZE,

            DIRECT_JOIN ->  true

            else ->  false
        }
    }

    // True for four values only. Each of them is also prime, and none is in the sign-up set, so no
    // value is both sign-in and sign-up. SSO_AUTHORIZE counts as sign-in even though it sits in
    // its own group in the constant list.
    fun isSignInStrategy(): Boolean
    {
        return when (this)
        {
            SECRET_SIGN_IN,
            NONACCESSGATED_NONJOINABLE_SIGN_IN,
            SIGN_IN,

            SSO_AUTHORIZE ->  true

            else -> false
        }
    }

    // True for ten values: CREATE_NETWORK, the eight sign-up variants and DIRECT_JOIN. Each is
    // also prime. Prime values that are neither sign-in nor sign-up are only the three launch
    // values, which is how a caller can tell them apart.
    fun isSignUpStrategy(): Boolean
    {
        return when (this)
        {
            CREATE_NETWORK,

            PRIVATE_SIGN_UP,
            PUBLIC_SIGN_UP,
            NONACCESSGATED_JOINABLE_SIGN_UP,
            SECRET_SIGN_UP,
            NONACCESSGATED_NONJOINABLE_SIGN_UP,
            PAID_SIGN_UP,
            ACCESSGATED_NONJOINABLE_SIGN_UP,
            ACCESSGATED_JOINABLE_SIGN_UP,

            DIRECT_JOIN ->  true

            else -> false
        }
    }

    // Lookup by instance lives in the companion, so callers holding only a BaseExternalStrategy
    // can get its constant without a value of this enum.
    companion object
    {
        // Reverse of createStrategyInstance, but the two do not pair one to one. Both
        // ExternalAbortStrategy and ExternalPointOfNoReturnStrategy give ABORT. Any instance that
        // matches no branch, including ExternalNoOpStrategy, gives NONE.
        fun getEnumeratedType(strategyInstance: BaseExternalStrategy): ExternalOnboardingStrategy
        {
            // Branches are tested from top to bottom and the first true is check wins. If one
            // listed class ever extended another, the earlier branch would decide the result. Keep
            // more specific classes above their parents.
            return when
            {
                // ABORT is checked first, ahead of all other types, and two different classes lead
                // to it.
                strategyInstance is ExternalAbortStrategy
                    || strategyInstance is ExternalPointOfNoReturnStrategy -> ABORT

                strategyInstance is ExternalLaunchSingleTenantStrategy -> LAUNCH_SINGLE_TENANT
                strategyInstance is ExternalLaunchMultiTenantStrategy -> LAUNCH_MULTI_TENANT
                strategyInstance is ExternalReLaunchMultiTenantStrategy -> RELAUNCH_MULTI_TENANT

                strategyInstance is ExternalNetworkCreationPrimeStrategy -> CREATE_NETWORK

                // The order here differs from createStrategyInstance. That is harmless while the
                // classes are unrelated, but it matters once any of them share a subclass chain.
                strategyInstance is ExternalSignInPrimeStrategy -> SIGN_IN
                strategyInstance is ExternalSecretSignInStrategy -> SECRET_SIGN_IN
                strategyInstance is ExternalNonaccessgatedNonjoinableSignInPrimeStrategy -> NONACCESSGATED_NONJOINABLE_SIGN_IN

                strategyInstance is ExternalPublicSignUpPrimeStrategy -> PUBLIC_SIGN_UP
                strategyInstance is ExternalPrivateSignUpPrimeStrategy -> PRIVATE_SIGN_UP
                strategyInstance is ExternalSecretSignUpPrimeStrategy -> SECRET_SIGN_UP
                strategyInstance is ExternalPaidSignUpPrimeStrategy -> PAID_SIGN_UP
                strategyInstance is ExternalAccessGatedJoinableSignUpPrimeStrategy -> ACCESSGATED_JOINABLE_SIGN_UP
                strategyInstance is ExternalAccessGatedNonjoinableSignUpPrimeStrategy -> ACCESSGATED_NONJOINABLE_SIGN_UP
                strategyInstance is ExternalNonaccessgatedJoinableSignUpPrimeStrategy -> NONACCESSGATED_JOINABLE_SIGN_UP
                strategyInstance is ExternalNonaccessgatedNonjoinableSignUpPrimeStrategy -> NONACCESSGATED_NONJOINABLE_SIGN_UP

                strategyInstance is ExternalSSOAuthorizationPrimeStrategy -> SSO_AUTHORIZE

                // DIRECT_JOIN is found through its sub-prime class, as in the forward mapping. The
                // result keeps its prime and sign-up meaning in the predicates.
                strategyInstance is ExternalDirectJoinSubPrimeStrategy -> DIRECT_JOIN
                strategyInstance is ExternalMembershipStatusSubprimeStrategy -> MEMBERSHIP_STATUS
                strategyInstance is ExternalCompletionSubPrimeStrategy -> COMPLETION
                strategyInstance is ExternalPaidTailNonpaidSubPrimeStrategy -> PAID_TAIL_NONPAID
                strategyInstance is ExternalPaidTailMoneySubPrimeStrategy -> PAID_TAIL_MONEY
                strategyInstance is ExternalPaidTailWeb3SubPrimeStrategy -> PAID_TAIL_WEB3
                strategyInstance is ExternalDeleteAccountSubPrimeStrategy -> DELETE_ACCOUNT
                strategyInstance is ExternalForgotPasswordSubPrimeStrategy -> FORGOT_PASSWORD
                strategyInstance is ExternalPlanSelectionSubPrimeStrategy -> PLAN_MODIFICATION
                strategyInstance is ExternalSSOFinishAccountCreationSubPrimeStrategy -> SSO_COMPLETION

                strategyInstance is ExternalAccountManagementSubPrimeCircularStrategy -> ACCOUNT_MANAGEMENT
                strategyInstance is ExternalRequestNetworksSubPrimeCircularStrategy -> REQUEST_NETWORKS

                strategyInstance is ExternalGoogleAuthBypassStrategy -> GOOGLE_AUTH
                strategyInstance is ExternalLinkedInAuthBypassStrategy -> LINKEDIN_AUTH
                strategyInstance is ExternalFacebookAuthBypassStrategy -> FACEBOOK_AUTH

                // The two questions-and-approval classes are tested before the plain questions and
                // approval-only classes. Under first-match order, any subclass link among these
                // four would decide which constant comes back.
                strategyInstance is ExternalPaidQuestionsAndApprovalBypassStrategy -> PAID_QUESTIONS_AND_APPROVAL
                strategyInstance is ExternalPrivateQuestionsAndApprovalBypassStrategy -> PRIVATE_QUESTIONS_AND_APPROVAL
                strategyInstance is ExternalPaidQuestionsBypassStrategy -> QUESTIONS_GATE
                strategyInstance is ExternalApprovalGateBypassStrategy -> APPROVAL_ONLY

                // Routing classes map back to their four routing constants. None of these
                // constants counts as prime, sign-in or sign-up.
                strategyInstance is ExternalGateRoutingStrategy -> EXTERNAL_GATES
                strategyInstance is ExternalNetworkSignInRoutingStrategy -> NETWORK_SIGN_IN
                strategyInstance is ExternalNetworkSignUpRoutingStrategy -> NETWORK_SIGN_UP
                // Any instance that reaches past this branch, including ExternalNoOpStrategy and
                // any class missing from the list, returns NONE instead of throwing. An unlisted
                // strategy therefore looks the same as the no-op one.
                strategyInstance is ExternalPaidTailRoutingStrategy -> PAID_TAIL

                else -> NONE
            }
        }
    }
}
