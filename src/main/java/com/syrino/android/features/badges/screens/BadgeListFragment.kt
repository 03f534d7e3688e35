/*
 * Shows the current network's badges as a column of tappable names in a Compose view. The list
 * starts empty and is filled when the fetch succeeds. A failure is only logged as a warning, and
 * the list stays empty. A tap dispatches a BadgeBarItemModel with that badge's id through
 * UiCallbackDispatcher(25).
 */
package com.syrino.android.features.badges.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.contexts.UiCallbackDispatcher
import com.syrino.android.data.json.BadgeData
import com.syrino.android.ui.compose.components.badgebar.BadgeBarItemModel
import com.syrino.android.ui.fragments.MBFragment
import timber.log.Timber

/** The badges of a network. */
class BadgeListFragment : MBFragment() {
    // The network's badges; a tap on one shows its details.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = ComposeView(inflater.context).apply {
        setContent {
            // remember keeps the array across recompositions. Assigning a new array recomposes the
            // column.
            var badges by remember { mutableStateOf(emptyArray<BadgeData>()) }
            // LaunchedEffect(Unit) fetches once each time this enters composition, not on every
            // recomposition. Network.current() is read at that moment.
            LaunchedEffect(Unit) { NetworkPresenter.getNetworkBadges(Network.current().id, { badges = it }, { Timber.w(it.message) }) }
            Screen {
                // Each click lambda captures its own badge, so a tap sends that badge's id.
                Column { for (badge in badges) BasicText(badge.name, Modifier.clickable { UiCallbackDispatcher(25)(BadgeBarItemModel(badge.id)) }) }
            }
        }
    }

    // The screen's frame, holding its content.
    @Composable
    fun Screen(content: @Composable () -> Unit) {
        // The box fills all available space, and content is drawn inside it.
        Box(Modifier.fillMaxSize()) { content() }
    }

    companion object
}
