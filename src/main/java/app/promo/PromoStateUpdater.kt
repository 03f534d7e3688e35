/*
 * Suspend function object that recomputes the promo card state from the space scope, the state
 * holder itself and the stored coroutine scope, then writes the result into that state.
 */
package app.promo

import androidx.compose.runtime.MutableState

import com.syrino.android.app.scope.MNSpaceScope
import com.syrino.android.features.content.shared.computePromoCardState

import kotlinx.coroutines.CoroutineScope

class PromoStateUpdater(
    val state: MutableState<Any?>,
    val scope: MNSpaceScope,
    val coroutineScope: CoroutineScope
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(launchScope: CoroutineScope) {
        state.value = computePromoCardState(scope, state, coroutineScope)
    }
}
