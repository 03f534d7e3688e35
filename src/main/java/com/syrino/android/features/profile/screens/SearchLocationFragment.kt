package com.syrino.android.features.profile.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import app.actions4.SwitchConsumer
import com.syrino.android.presenters.permission.DevicePermissionHandler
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

    // The search field; the member's own location is asked for as the screen opens.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        EditText(inflater.context).apply { doAfterTextChanged { search(SearchBarModel().apply { searchTerm = it.toString() }) } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) =
        DevicePermissionHandler.handlePermission(SwitchConsumer(13), DevicePermissionHandler.Permission.LOCATION)

    // Searches the locations anew for what the search bar holds.
    fun search(searchBar: SearchBarModel) = ChatFragmentAction(this, searchBar, 12).run()
}
