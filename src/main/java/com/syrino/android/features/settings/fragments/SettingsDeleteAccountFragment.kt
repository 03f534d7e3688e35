/*
 * Shows a cancel button and a delete button. Cancel runs a SettingsActionConsumer2. Delete calls
 * NetworkPresenter.deleteAccount with two handlers: a success action bound to this screen and the
 * tapped button, and a failure consumer that casts the result to AppSessionResult and shows its
 * original error.
 */
package com.syrino.android.features.settings.fragments

import app.dispatch.SwitchAction
import app.lambdas4.ConsumerAdapter
import app.settings.actions.SettingsActionConsumer2
import com.syrino.android.R
import com.syrino.android.app.component.button.ButtonComponent
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppSessionResult
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.ui.utils.DialogUtil

/** The screen where a member permanently deletes their account. */
class SettingsDeleteAccountFragment : BaseSettingsFragment<SettingsDeleteAccountFragment>()
{
	override fun onSetupComponents()
	{
		super.onSetupComponents()
		// Cancel is added first, so it sits above the delete button in the body.
		addBodyComponent(ButtonComponent(ButtonModel(getString(R.string.cancel), SettingsActionConsumer2(19))))
		// Once the account is deleted, the member is signed out; a failure is shown.
		addBodyComponent(ButtonComponent(ButtonModel(getString(R.string.onboarding_delete_account)) { NetworkPresenter.deleteAccount(SwitchAction(this, it, 19), ConsumerAdapter(10, MNConsumer { DialogUtil.showError((it as AppSessionResult).originalError) })) }))
	}

	companion object
	{
		// @JvmStatic lets Java callers write SettingsDeleteAccountFragment.create() without going
		// through Companion.
		@JvmStatic
		fun create() = SettingsDeleteAccountFragment()
	}
}
