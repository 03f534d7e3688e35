package com.syrino.android.features.content.shared

import androidx.compose.runtime.MutableState
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.app.scope.MNSpaceScope
import kotlinx.coroutines.CoroutineScope

/** The promo card's state from the space as the backend has it now; the current state when it can't be read. */
suspend fun computePromoCardState(scope: MNSpaceScope, state: MutableState<Any?>, coroutineScope: CoroutineScope): Any? =
    try {
        val space = NetworkPresenter.getSpace(scope.getSpace().id)
        PromoCardState(space.name, !space.isMember)
    } catch (e: CommandError) {
        state.value
    }
