package com.syrino.android.features.invite.screens

import com.syrino.android.app.component.searchbar.SearchBarModel
import app.dispatch.SwitchAction
import com.syrino.android.features.invite.adapters.InviteContactsListAdapter
import com.syrino.android.features.invite.adapters.models.Contact
import com.syrino.android.features.invite.adapters.models.Contacts
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.data.json.body.ContactBody
import app.lambdas4.MultiActionConsumer
import com.syrino.android.contexts.MBApplication
import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.Network

/** Invites the device's contacts; the list shows those matching the search. */
class InviteContactsFragment(val contactList: List<Contact>) : MBFragment() {
    val inviteContactsListAdapter = InviteContactsListAdapter(Contacts.create(contactList))

    // The list shows the contacts matching what is typed in the search bar.
    fun onSearchChanged(searchBar: SearchBarModel) = SwitchAction(this, searchBar, 23).run()

    // A contact's invite by text message: opens the messaging app with the invitation to their phone.
    fun inviteByText(contact: ContactBody) = MultiActionConsumer(
        MBApplication.instance.getString(R.string.invite_message, Network.current().name), contact, 3)
}
