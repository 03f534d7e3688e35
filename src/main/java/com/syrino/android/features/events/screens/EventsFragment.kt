/*
 * A fragment that draws the current network's upcoming event instances as a Compose list, one row
 * per instance, with a date and a time. It also keeps the network's live spaces, which are loaded
 * only when refreshLiveSpaces is called. From onCreate on, every event from EventBus is handed to
 * a LiveSpacesEventCollector built with this fragment. create stores a network id and a tab name
 * in the arguments.
 */
package com.syrino.android.features.events.screens

import androidx.core.os.bundleOf
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.semantics
import app.drawer.actions.ComposeTestTagLambda
import com.syrino.android.data.json.EventInstanceData
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.callbacks2.LiveSpacesEventCollector
import app.lambdas4.ConsumerAdapter
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.events.EventBus
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.LiveSpaceData
import kotlinx.coroutines.launch
import timber.log.Timber

/** The network's events screen, with the spaces that are live now. */
class EventsFragment : Fragment() {
    /**
     * Starts empty. A successful refreshLiveSpaces replaces the whole list; a failure keeps the
     * previous one.
     */
    var liveSpaces = emptyList<LiveSpaceData>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // One collector is made per onCreate. The collection runs in lifecycleScope, so it stops
        // when the fragment is destroyed, not when its view is.
        val collector = LiveSpacesEventCollector(this)
        lifecycleScope.launch { EventBus.events.collect { collector.collect(it) } }
    }

    // The network's upcoming events, each a small card: its date tile and its time.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = ComposeView(inflater.context).apply {
        setContent {
            // Held in remembered Compose state, so the assignment in the load callback redraws the
            // rows. It starts empty each time the view is created.
            var instances by remember { mutableStateOf(emptyList<EventInstanceData>()) }
            // LaunchedEffect(Unit) runs once while this composition lives, so the list is
            // requested once per view. A failure is only logged, and the list stays empty.
            @Suppress("UNCHECKED_CAST")
            LaunchedEffect(Unit) { NetworkPresenter.getUpcomingEventInstances(Network.current().id, ConsumerAdapter(23, MNConsumer { instances = it as List<EventInstanceData> }), { Timber.w(it.message) }) }
            Column {
                // One row per instance, in the order the server returned them, each tagged for
                // semantics.
                for (i in instances) Row(Modifier.semantics { ComposeTestTagLambda(23)(this) }) {
                    // Date(i.startsAt) treats startsAt as epoch milliseconds. "d MMM" gives the
                    // day without a leading zero and the short month name in the default locale,
                    // for example "5 Mar" in English.
                    BasicText(SimpleDateFormat("d MMM", Locale.getDefault()).format(Date(i.startsAt)), Modifier.semantics { ComposeTestTagLambda(11)(this) })
                    // The short time style of the default locale, for example "9:30 PM" in US
                    // English.
                    BasicText(DateFormat.getTimeInstance(DateFormat.SHORT).format(Date(i.startsAt)), Modifier.semantics { ComposeTestTagLambda(24)(this) })
                }
            }
        }
    }

    fun refreshLiveSpaces() {
        // Network.current() is read at call time, so the spaces come from whichever network is
        // current then.
        NetworkPresenter.getLiveSpaces(Network.current().id, { liveSpaces = it.toList() }, { Timber.e("Could not load live spaces: ${it.message}") })
    }

    /**
     * The network is stored by id only.
     */
    companion object {
        // The network's events, opened at the tab named tab.
        @JvmStatic
        fun create(network: Network, tab: String) = EventsFragment().apply { arguments = bundleOf("network_id" to network.id, "tab" to tab) }
    }
}
