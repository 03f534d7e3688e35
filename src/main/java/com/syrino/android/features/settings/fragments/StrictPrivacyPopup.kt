package com.syrino.android.features.settings.fragments

import app.lambdas3.ActionDispatcher
import com.syrino.android.ui.fragments.MBFragment

/** Explains strict privacy; its "type" argument picks the text. */
class StrictPrivacyPopup : MBFragment()
{
	val type by lazy { ActionDispatcher(this, 16)() as Int }

	// True while the strict privacy change is being saved.
	var isUpdating = false

	// The dialog the popup is shown in.
	val containerHost get() = parentFragment

	var isProcessing = false
	var isNavigable = true

	fun setCanNavigate(canNavigate: Boolean)
	{
		isNavigable = canNavigate
	}
	// The sign-out in progress flag, under the name the sign-out button uses.
	var isSigningOut
		get() = isUpdating
		set(value) { isUpdating = value }
}
