package com.syrino.android.features.content.shared

import androidx.compose.runtime.MutableState
import com.syrino.android.app.scope.MNSpaceScope
import com.syrino.android.features.flexspaces.fragments.FlexSpaceFragment
import promo.PromoCardOptions

// Opens the promoted space; its promo card (shown while state is true) closes.
fun openPromoSpace(scope: MNSpaceScope, state: MutableState<Boolean>, options: PromoCardOptions) {
    state.value = false
    FlexSpaceFragment.create(scope.getSpace().id).show()
}
