package com.syrino.android.features.profile.screens

import com.syrino.android.features.profile.components.LinkEditModel
import com.syrino.android.ui.components.ListCreatorContainerComponent
import com.syrino.android.ui.fragments.MBFragment

/** The screen that edits the member's personal links. */
class PersonalLinksEditFragment : MBFragment() {
    // The links being edited.
    val listCreator = ListCreatorContainerComponent<LinkEditModel>()

    companion object {
        @JvmStatic
        fun create() = PersonalLinksEditFragment()
    }
}
