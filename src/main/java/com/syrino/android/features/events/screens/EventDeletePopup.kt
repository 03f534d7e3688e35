/*
 * A fragment whose whole view is one "continue" button. The event card travels in the fragment's
 * arguments under "card": create puts it there, and the getters below read it back. A click builds
 * a DispatchingConsumer with this popup and calls accept(null) on it.
 */
package com.syrino.android.features.events.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.os.bundleOf
import app.lambda.adapters.DispatchingConsumer
import com.syrino.android.R
import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.ui.fragments.MBFragment

/** Asks how to delete an event. */
class EventDeletePopup : MBFragment() {
    /**
     * Reads the card from the arguments again on each access. requireArguments throws if the popup
     * was not built through create or otherwise given arguments.
     */
    val card get() = requireArguments().getSerializable("card") as EventCard
    /**
     * Reads the card once, on first use, and keeps that instance for every later access.
     */
    val eventCardLazy = lazy { card }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        Button(requireContext()).apply { setText(R.string.label_continue); setOnClickListener { DispatchingConsumer(this@EventDeletePopup, 7).accept(null) } }

    companion object {
        /**
         * Putting the card in the arguments bundle lets it survive recreation, because the
         * framework saves and restores fragment arguments.
         */
        fun create(card: EventCard) = EventDeletePopup().apply { arguments = bundleOf("card" to card) }
    }
}
