package com.syrino.android.features.onboarding.internal.models

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.onboarding.internal.models.rest.response.InternalMembershipStatusData
import com.syrino.android.presenters.utils.SubscriptionHandler

/** The member's membership status for the bundle they are onboarding into, as last fetched. */
class InternalMembershipStatus {
    var membershipStatusData = InternalMembershipStatusData()

    fun refreshMembershipStatus(handler: SubscriptionHandler, bundleId: Long, onSuccess: MNConsumer<InternalMembershipStatusData>, onError: MNConsumer<CommandError>) =
        NetworkPresenter.fetchInternalMembershipStatus(handler, bundleId, {
            membershipStatusData = it
            onSuccess.accept(it)
        }, onError)
}
