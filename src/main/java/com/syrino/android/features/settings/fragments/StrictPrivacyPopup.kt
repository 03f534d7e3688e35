package com.syrino.android.features.settings.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.dispatch.SwitchAction
import app.handlers2.DispatchConsumer
import app.lambdas3.ActionDispatcher
import com.syrino.android.R
import com.syrino.android.app.component.button.ButtonComponent
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.models.User
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.dialogs.FullScreenContainerDialog
import com.syrino.android.ui.dialogs.MBDialog
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.utils.DialogUtil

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

	// The terms, Accept (saved, then the popup closes) and Sign out; only these close it.
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = LinearLayout(inflater.context).apply {
		orientation = LinearLayout.VERTICAL
		(containerHost as MBDialog).enableDismiss(false)
		addView(TextView(context).apply { setText(R.string.strict_privacy_terms) })
		addView(ButtonComponent(ButtonModel(getString(R.string.accept)) { isProcessing = true; NetworkPresenter.acceptTerms(SwitchAction(it, this@StrictPrivacyPopup, 20)) { error -> DialogUtil.showError(error) } }).rootView)
		addView(Button(context).apply { setText(R.string.sign_out); setOnClickListener { DispatchConsumer(this@StrictPrivacyPopup, 23).accept(LegacyButtonModel()) } })
	}

	companion object
	{
		// Once the session loads, a member who has not accepted the network's terms sees them first.
		@JvmStatic
		fun showIfRequired()
		{
			if (User.current().mustAcceptTerms) FullScreenContainerDialog.show(StrictPrivacyPopup().apply { setCanNavigate(false) })
		}
	}
}
