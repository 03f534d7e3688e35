/*
 * Runs ConversationDetailLifecycleState on the legacy fragment each time it reaches STARTED, and
 * cancels it whenever the fragment drops below that state.
 */
package com.syrino.android.features.chat.fragments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class LegacyConversationLifecycleCollector(
    private val fragment: LegacyFlexSpaceConversationDetailFragment,
) {
    suspend fun collect() {
        // repeatOnLifecycle suspends until the lifecycle is destroyed, so collect does not return
        // while the fragment is alive.
        fragment.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            ConversationDetailLifecycleState(fragment),
        )
    }
}
