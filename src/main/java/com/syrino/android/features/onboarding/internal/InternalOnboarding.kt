package com.syrino.android.features.onboarding.internal

import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.data.json.finance.PlanData
import com.syrino.android.data.json.finance.PurchasedBundleData
import app.actions3.CallbackAction
import com.syrino.android.ui.components.NavigationButtonComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.syrino.android.features.onboarding.internal.models.InternalMembershipStatus
import com.syrino.android.features.onboarding.internal.models.InternalPaymentInfo
import com.syrino.android.features.onboarding.internal.models.InternalRequestAccess
import com.syrino.android.data.json.finance.BundleThinData

/** Onboarding for a member already in a network. */
object InternalOnboarding {
    val navigator = InternalOnboardingNavigator()

    // The member's payment, membership status and join request in this onboarding.
    val paymentInfo = InternalPaymentInfo()
    val membershipStatus = InternalMembershipStatus()
    val requestAccess = InternalRequestAccess()

    // The network the member is onboarding into.
    val network get() = Network.current()

    // The bundle and plan a plan change onboarding is for.
    var bundle: PurchasedBundleData? = null
        private set
    var plan: PlanData? = null
        private set

    // Opens the plan change onboarding for bundle's plan from button; onComplete runs once it shows.
    fun launchOnboarding(button: Any, scope: CoroutineScope, bundle: PurchasedBundleData, plan: PlanData, onComplete: MNAction) {
        this.bundle = bundle
        this.plan = plan
        scope.launch {
            CallbackAction(19).run()
            onComplete.run()
        }
    }

    // The access gates that the app's onboarding can take a member through.
    fun getSupportedGateTypes() = BundleThinData.GateType.entries.toList()
}
