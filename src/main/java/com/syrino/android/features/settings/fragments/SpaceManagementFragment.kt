package com.syrino.android.features.settings.fragments

import androidx.fragment.app.Fragment
import com.syrino.android.app.models.spaces.api.FlexSpace

/** Settings of one space: leaving it, its notifications. */
class SpaceManagementFragment : Fragment()
{
	val space by lazy { requireArguments().getSerializable("space") as FlexSpace }
}
