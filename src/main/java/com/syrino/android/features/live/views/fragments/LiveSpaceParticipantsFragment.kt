package com.syrino.android.features.live.views.fragments

import com.syrino.android.app.component.searchbar.SearchBarComponent
import com.syrino.android.ui.fragments.MBFragment

/** The people in a live room, with a search bar shown on demand. */
class LiveSpaceParticipantsFragment : MBFragment() {
    val searchBarComponent = SearchBarComponent()
}
