/*
 * Calls the service for past subscriptions and wraps the list in Success. A CommandError thrown by
 * the call becomes Failure, and any other exception passes on to the caller.
 */
package com.syrino.android.features.settings.usecases

import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.finance.SubscriptionData
import com.syrino.android.data.result.SimpleResult
import com.syrino.android.features.settings.services.PlansPurchasesServiceImpl

/** Fetches the member's past subscriptions; a failed request becomes a Failure. */
class GetPastSubscriptionsUseCaseImpl(private val service: PlansPurchasesServiceImpl) {
    /**
     * Being suspend, the call must come from a coroutine, and the result is produced only once the
     * service returns or throws.
     */
    suspend operator fun invoke(): SimpleResult<ListData<SubscriptionData>> = try {
        SimpleResult.Success(service.getPastSubscriptions())
    } catch (error: CommandError) {
        SimpleResult.Failure(error)
    }
}
