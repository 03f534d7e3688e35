package com.syrino.android.features.profile.screens

import com.syrino.android.ui.fragments.MBFragment

/** The screen that edits the member's personal links. */
class PersonalLinksEditFragment : MBFragment() {
    companion object {
        @JvmStatic
        fun create() = PersonalLinksEditFragment()
    }
}
