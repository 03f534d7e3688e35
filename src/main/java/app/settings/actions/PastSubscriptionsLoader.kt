/*
 * Fetches past subscriptions through a freshly built use case and routes the outcome. A failure's
 * error goes to errorConsumer. A success updates the fragment's paging flag and hands a list of
 * SettingsPurchase to successConsumer.
 */
package app.settings.actions

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.result.SimpleResult
import com.syrino.android.features.payments.data.SettingsPurchase
import com.syrino.android.features.settings.fragments.SettingsPurchasesListFragment
import com.syrino.android.features.settings.services.PlansPurchasesServiceImpl
import com.syrino.android.features.settings.usecases.GetPastSubscriptionsUseCaseImpl

internal class PastSubscriptionsLoader(
    private val errorConsumer: MNConsumer<Any>,
    private val fragment: SettingsPurchasesListFragment,
    private val successConsumer: MNConsumer<Any>
) {
    suspend fun load() {
        val getPastSubscriptionsUseCase = GetPastSubscriptionsUseCaseImpl(PlansPurchasesServiceImpl())

        when (val result = getPastSubscriptionsUseCase()) {
            is SimpleResult.Failure -> {
                errorConsumer.accept(result.error)
            }
            is SimpleResult.Success -> {
                // Any positive totalCountAfter, such as 12, sets the flag to true, while 0 sets it
                // to false.
                fragment.morePagesAvailable = result.data.totalCountAfter > 0

                val purchases = result.data.items.map { SettingsPurchase(it) }
                successConsumer.accept(purchases)
            }
        }
    }
}
