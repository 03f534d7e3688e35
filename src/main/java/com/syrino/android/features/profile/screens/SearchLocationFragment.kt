package com.syrino.android.features.profile.screens

import com.syrino.android.app.component.searchbar.SearchBarModel
import com.syrino.android.features.chat.fragments.ChatFragmentAction
import com.syrino.android.features.profile.models.LocationLoader
import com.syrino.android.ui.components.recycler.LegacyComponentAdapter
import com.syrino.android.ui.components.todo.base.BaseComponent
import app.actions3.CallbackAction
import com.syrino.android.data.json.LocationData
import com.syrino.android.ui.fragments.MBFragment

/** Searches places for the member's profile location; picking one keeps it and goes back. */
class SearchLocationFragment : MBFragment() {
    var location: LocationData? = null
        private set

    fun setLocation(location: LocationData) {
        this.location = location
        CallbackAction(23).run()
    }

    val locationLoader by lazy { ProfileScreenThunks(28)() as LocationLoader }
    val locationAdapter = LegacyComponentAdapter<BaseComponent>(mutableListOf())

    // Searches the locations anew for what the search bar holds.
    fun search(searchBar: SearchBarModel) = ChatFragmentAction(this, searchBar, 12).run()
}
