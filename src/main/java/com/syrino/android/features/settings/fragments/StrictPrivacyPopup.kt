package com.syrino.android.features.settings.fragments

import app.lambdas3.ActionDispatcher
import com.syrino.android.ui.fragments.MBFragment

/** Explains strict privacy; its "type" argument picks the text. */
class StrictPrivacyPopup : MBFragment()
{
	val type by lazy { ActionDispatcher(this, 16)() as Int }

	var isProcessing = false
	var isNavigable = true

	fun setCanNavigate(canNavigate: Boolean)
	{
		isNavigable = canNavigate
	}
}
