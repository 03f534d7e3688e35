package com.syrino.android.features.profile.models

import app.binding.DeferredProvider
import app.callbacks.dispatch.SwitchConsumer
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.models.Person
import com.syrino.android.features.chat.fragments.CallbackConsumer

/** The state of the member's own profile screen: person, once loaded. */
class YourProfileFragmentModel(var person: Person?) {
    // Reads the person again from the backend.
    fun refreshPerson(person: Person) = NetworkPresenter.getPerson(person.id, { this.person = it }, CallbackConsumer(5))

    fun refresh() = DeferredProvider(this, 22)()

    fun updatePerson(person: Person) {
        this.person = person
    }

    var supplementalDataState: SupplementalDataState? = null

    // Loads the person's extra details; on failure the state offers a retry.
    fun loadSupplementalData(person: Person) =
        NetworkPresenter.getSupplementalData(person.id, { supplementalDataState = SupplementalDataState.Success }, SwitchConsumer(this, person, 27))
}
