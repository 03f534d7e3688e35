package com.syrino.android.features.settings.fragments

import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.ui.fragments.MBFragment

/** The settings of one space, such as its notifications. */
class SpaceManagementFragment : MBFragment() {
    lateinit var space: FlexSpace
}
