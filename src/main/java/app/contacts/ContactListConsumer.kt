package app.contacts

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.json.body.ContactBody

/** Keeps the phone's contacts once they are loaded, one a phone number, by name. */
class ContactListConsumer : MNConsumer<List<ContactBody>> {
    var contacts = listOf<ContactBody>()

    override fun acceptThrows(value: List<ContactBody>) {
        contacts = value
    }
}
