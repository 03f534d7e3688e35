package com.syrino.android.features.chat.api

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.syrino.android.app.events.EventBus
import com.syrino.android.features.network.events.NetworkUpdatedEvent
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

/** Tells a screen when private chat may have been turned on or off: the network's data changed. */
class TogglePrivateChatHandler {
    fun subscribeToEvent(owner: LifecycleOwner, onToggle: () -> Unit) {
        owner.lifecycleScope.launch { EventBus.events.filterIsInstance<NetworkUpdatedEvent>().collect { onToggle() } }
    }
}
