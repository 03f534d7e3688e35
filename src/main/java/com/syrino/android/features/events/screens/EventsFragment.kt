package com.syrino.android.features.events.screens

import androidx.core.os.bundleOf
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.callbacks2.LiveSpacesEventCollector
import com.syrino.android.app.events.EventBus
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.LiveSpaceData
import kotlinx.coroutines.launch
import timber.log.Timber

/** The network's events screen, with the spaces that are live now. */
class EventsFragment : Fragment() {
    var liveSpaces = emptyList<LiveSpaceData>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val collector = LiveSpacesEventCollector(this)
        lifecycleScope.launch { EventBus.events.collect { collector.collect(it) } }
    }

    fun refreshLiveSpaces() {
        NetworkPresenter.getLiveSpaces(Network.current().id, { liveSpaces = it.toList() }, { Timber.e("Could not load live spaces: ${it.message}") })
    }

    companion object {
        // The network's events, opened at the tab named tab.
        @JvmStatic
        fun create(network: Network, tab: String) = EventsFragment().apply { arguments = bundleOf("network_id" to network.id, "tab" to tab) }
    }
}
