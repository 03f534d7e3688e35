/*
 * Loads the member's onboarding status for a bundle through NetworkPresenter, keeps the latest
 * result and reads the gate type from it. It can also cancel that bundle's onboarding progress.
 */
package com.syrino.android.features.onboarding.internal.models

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.onboarding.internal.models.constants.InternalMembershipProblem
import com.syrino.android.features.onboarding.internal.models.rest.response.InternalMembershipStatusData
import com.syrino.android.presenters.utils.SubscriptionHandler

/** The member's last loaded onboarding status, and the problem read from it. */
class InternalMembershipStatus {
    /**
     * Set only by a successful refresh. Reading it, or gateType, before one has finished throws.
     */
    lateinit var membershipStatusData: InternalMembershipStatusData
    var problem: InternalMembershipProblem? = null

    val gateType get() = membershipStatusData.bundle.gateType

    // Drops the member's onboarding progress for bundleId.
    fun cancelProgress(handler: SubscriptionHandler, bundleId: Long, onSuccess: MNAction, onError: MNConsumer<CommandError>) =
        NetworkPresenter.cancelOnboardingProgress(bundleId, onSuccess, onError)

    fun refreshMembershipStatus(handler: SubscriptionHandler, bundleId: Long, onSuccess: MNConsumer<InternalMembershipStatusData>, onError: MNConsumer<CommandError>) =
        NetworkPresenter.fetchInternalMembershipStatus(handler, bundleId, {
            // Stored before onSuccess runs, so the callback can already read the new data through
            // this object.
            membershipStatusData = it
            onSuccess.accept(it)
        }, onError)
}
