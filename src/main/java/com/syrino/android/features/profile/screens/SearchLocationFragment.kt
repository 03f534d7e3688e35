package com.syrino.android.features.profile.screens

import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.data.json.LocationData
import com.syrino.android.ui.fragments.MBFragment

/** Searches places for the member's profile location; picking one keeps it and goes back. */
class SearchLocationFragment : MBFragment() {
    var location: LocationData? = null
        private set

    fun setLocation(location: LocationData) {
        this.location = location
        FragmentNavigator.handleBackPressed()
    }
}
