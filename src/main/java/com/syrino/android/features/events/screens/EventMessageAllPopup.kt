package com.syrino.android.features.events.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import app.callbacks.CallbackDispatcher
import androidx.core.os.bundleOf
import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.features.events.api.RsvpResponse
import com.syrino.android.ui.components.InputFieldModel
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.ui.utils.DialogUtil
import app.lambdas4.MultiActionConsumer

/** Writes a message to everyone going to an event: to this instance only, or to all of them. */
class EventMessageAllPopup : MBFragment() {
    val card get() = requireArguments().getSerializable("card") as EventCard
    val isSingleInstance get() = requireArguments().getBoolean("single_instance")

    companion object {
        fun create(card: EventCard, singleInstance: Boolean = false, rsvpResponses: ArrayList<RsvpResponse>? = null) =
            EventMessageAllPopup().apply { arguments = bundleOf("card" to card, "single_instance" to singleInstance, "rsvp_responses" to rsvpResponses) }

        // The popup that tells the event's members before it is deleted.
        fun createForDelete(card: EventCard?, singleInstance: Boolean = false) =
            EventMessageAllPopup().apply { arguments = bundleOf("card" to card, "single_instance" to singleInstance, "delete" to true) }
    }

    // The answers whose members the message goes to; none means everyone going.
    @Suppress("UNCHECKED_CAST")
    val rsvpResponses get() = requireArguments().getSerializable("rsvp_responses") as ArrayList<RsvpResponse>?
    val isForDelete get() = requireArguments().getBoolean("delete")

    val messageInput = InputFieldModel()
    val sendButton = LegacyButtonModel()

    // Sending takes a message that is not blank.
    fun onMessageChanged() = sendButton.markEnabled(messageInput.inputText.value.isNotBlank())

    // The message field.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = EditText(inflater.context).apply {
        doAfterTextChanged { messageInput.inputText.value = it.toString(); CallbackDispatcher(this@EventMessageAllPopup, 15).accept(null, null) }
    }

    // Whether the message goes to every member, and the event's space once it is loaded.
    var showAllMembers = true
    var space: OwnableSpace? = null
    // The answer whose members the message goes to.
    var rsvpResponse: RsvpResponse? = null

    fun updateRsvp(response: RsvpResponse, allMembers: Boolean) {
        rsvpResponse = response
        showAllMembers = allMembers
    }

    // Loads the event's space, then sends the message to the members of response only.
    fun selectRsvp(spaceId: Long, response: RsvpResponse) = NetworkPresenter.getOwnableSpace(spaceId,
        MultiActionConsumer(this, response, 12)) { DialogUtil.showError(it) }
}
