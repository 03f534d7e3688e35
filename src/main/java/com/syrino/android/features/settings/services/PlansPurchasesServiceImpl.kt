package com.syrino.android.features.settings.services

import com.syrino.android.app.network.NetworkPresenter

/** The member's plans and purchases, from the backend. */
class PlansPurchasesServiceImpl {
    suspend fun getPastSubscriptions() = NetworkPresenter.getPastSubscriptions()
}
