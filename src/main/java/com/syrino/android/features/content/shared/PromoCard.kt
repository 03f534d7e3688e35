/*
 * Keeps a remembered nullable state and a shown flag, and lets PromoStateUpdater fill the state
 * from a LaunchedEffect. Nothing is drawn until the state holds a PromoCardState, or once shown
 * turns false.
 */
package com.syrino.android.features.content.shared

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Modifier
import com.syrino.android.features.profile.screens.ProfileScreenLambda
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import app.promo.PromoStateUpdater
import com.syrino.android.R
import com.syrino.android.app.scope.MNSpaceScope

/** A space's promo card: its name, and a join button for those outside it, once its state is known; a tap opens the space. */
@Composable
fun PromoCard(scope: MNSpaceScope) {
    val state = remember { mutableStateOf<Any?>(null) }
    val shown = remember { mutableStateOf(true) }
    val coroutineScope = rememberCoroutineScope()
    // Keyed only on scope, so the updater restarts when the space scope changes, not on every
    // recomposition.
    LaunchedEffect(scope, PromoStateUpdater(state, scope, coroutineScope))
    // Returns early, drawing nothing, while state is still null.
    val card = state.value as PromoCardState? ?: return
    // The tap runs ProfileScreenLambda with the shown flag; once shown is false the card is
    // skipped even with a loaded state.
    if (shown.value) Column(Modifier.clickable { ProfileScreenLambda(scope, shown, 26)() }) {
        BasicText(card.title)
        if (card.showsJoin) BasicText(stringResource(R.string.join))
    }
}
