package com.syrino.android.features.settings.fragments

import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.ui.fragments.MBFragment

/** Settings of one space: leaving it, its notifications. */
class SpaceManagementFragment : MBFragment()
{
	lateinit var space: FlexSpace
}
