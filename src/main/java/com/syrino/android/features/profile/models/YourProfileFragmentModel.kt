package com.syrino.android.features.profile.models

import app.binding.DeferredProvider
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.models.Person
import com.syrino.android.models.utils.ToastUtil

/** The state of the member's own profile screen: person, once loaded. */
class YourProfileFragmentModel(var person: Person?) {
    // Reads the person again from the backend.
    fun refreshPerson(person: Person) = NetworkPresenter.getPerson(person.id, { this.person = it }, { ToastUtil.showError(it) })

    fun refresh() = DeferredProvider(this, 22)()

    fun updatePerson(person: Person) {
        this.person = person
    }

    var supplementalDataState: SupplementalDataState? = null
}
