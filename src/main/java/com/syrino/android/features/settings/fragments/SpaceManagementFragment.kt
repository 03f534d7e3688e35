package com.syrino.android.features.settings.fragments

import androidx.core.os.bundleOf
import app.lambdas3.ActionDispatcher
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.ui.fragments.MBFragment

/** Settings of one space: leaving it, its notifications. */
class SpaceManagementFragment : MBFragment()
{
	val space by lazy { ActionDispatcher(this, 15)() as FlexSpace }

	companion object
	{
		fun create(space: FlexSpace) = SpaceManagementFragment().apply { arguments = bundleOf("space" to space) }
	}
}
