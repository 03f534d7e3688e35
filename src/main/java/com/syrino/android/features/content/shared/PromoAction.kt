/*
 * Sets the busy flag and asks NetworkPresenter to join the scope's space, then clears the flag on
 * both outcomes; success then calls config.onJoined through MNCallback.safeInvoke, and failure
 * shows the error as a toast.
 */
package com.syrino.android.features.content.shared

import androidx.compose.runtime.MutableState
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.app.scope.MNSpaceScope
import com.syrino.android.models.utils.ToastUtil
import promo.PromoButtonConfig

// A promo button joins the scope's space; busy holds true while the request runs.
@Suppress("UNCHECKED_CAST")
fun launchPromoAction(scope: MNSpaceScope, busy: MutableState<*>, config: PromoButtonConfig) {
    // busy must hold a Boolean; the cast is not checked at run time.
    val state = busy as MutableState<Boolean>
    state.value = true
    NetworkPresenter.joinFlexSpace(FragmentNavigator.subscriptionHandler, scope.getSpace().id, {
        state.value = false
        MNCallback.safeInvoke(config.onJoined)
    }, {
        state.value = false
        ToastUtil.showError(it)
    })
}
