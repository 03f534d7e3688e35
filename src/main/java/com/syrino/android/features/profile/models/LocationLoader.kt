package com.syrino.android.features.profile.models

import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.LocationData
import com.syrino.android.features.chat.fragments.CallbackConsumer
import com.syrino.android.features.profile.usecases.GetLocationsUseCaseImpl

/** Loads the locations a member can pick, pageSize at a time. */
class LocationLoader(val pageSize: Int, val getLocations: GetLocationsUseCaseImpl) {
    // The locations loaded so far for searchTerm.
    val locations = mutableListOf<LocationData>()
    var searchTerm = ""
        private set

    fun clear() = locations.clear()

    fun setSearchTerm(term: String) {
        searchTerm = term
    }

    // Loads the locations found for searchTerm, then calls onLoaded.
    fun load(onLoaded: () -> Unit) = NetworkPresenter.getLocations(searchTerm, { locations += it; onLoaded() }, CallbackConsumer(18))
}
