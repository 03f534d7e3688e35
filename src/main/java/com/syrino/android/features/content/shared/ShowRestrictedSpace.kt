package com.syrino.android.features.content.shared

import androidx.compose.runtime.MutableState
import com.syrino.android.app.scope.MNSpaceScope
import com.syrino.android.features.about.screens.AboutFlexSpaceFragment

// A space the member may not enter: its promo card (shown while state is true) closes and its About page opens.
fun showRestrictedSpace(scope: MNSpaceScope, state: MutableState<Boolean>) {
    state.value = false
    AboutFlexSpaceFragment.create(scope.getSpace()).show()
}
