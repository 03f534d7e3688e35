/*
 * Holds a location search screen built in Compose inside a fragment. Each change to the text field
 * runs search, then asks locationLoader to load, and the load callback refills the shown list from
 * the loader's locations. Tapping a place passes it to SwitchCallbackConsumer. setLocation is the
 * only way to change location, and it runs CallbackAction(23) after storing the value. Location
 * permission is requested when the view is created.
 */
package com.syrino.android.features.profile.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import com.syrino.android.features.chat.fragments.SwitchCallbackConsumer
import com.syrino.android.ui.compose.components.textfield.TextFieldComponent
import com.syrino.android.ui.compose.components.textfield.TextFieldModel

/** Searches places for the member's profile location; picking one keeps it and goes back. */
class SearchLocationFragment : MBFragment() {
    /**
     * Callers can read this publicly, but only setLocation writes it, so every change is followed
     * by the action there.
     */
    var location: LocationData? = null
        private set

    fun setLocation(location: LocationData) {
        this.location = location
        // The action runs only after the field holds the new location.
        CallbackAction(23).run()
    }

    /**
     * The loader is made on first use. The cast throws ClassCastException if the thunk returns
     * anything other than a LocationLoader.
     */
    val locationLoader by lazy { ProfileScreenThunks(28)() as LocationLoader }
    val locationAdapter = LegacyComponentAdapter<BaseComponent>(mutableListOf())

    // The member's own location is asked for as the screen opens.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) =
        DevicePermissionHandler.handlePermission(SwitchConsumer(13), DevicePermissionHandler.Permission.LOCATION)

    // Searches the locations anew for what the search bar holds.
    fun search(searchBar: SearchBarModel) = ChatFragmentAction(this, searchBar, 12).run()

    // A search field and the places found for it; tapping one picks it.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = ComposeView(inflater.context).apply {
        setContent {
            // remember keeps this list across recompositions. Because it is snapshot state,
            // clearing or adding to it redraws the rows below.
            val found = remember { mutableStateListOf<LocationData>() }
            Column {
                // The model is remembered, so it is built once. On each change the load callback
                // clears found before adding, so the rows show only the latest load's locations,
                // not an accumulation.
                TextFieldComponent(remember { TextFieldModel { search(SearchBarModel().apply { searchTerm = it }); locationLoader.load { found.clear(); found += locationLoader.locations } } }, false, Modifier)
                // The row label is whatever ProfileScreenActions(18) returns for the place, cast
                // to String.
                found.forEach { BasicText(ProfileScreenActions(18)(it) as String, Modifier.clickable { SwitchCallbackConsumer(this@SearchLocationFragment, it, 14).accept(null) }) }
            }
        }
    }
}
