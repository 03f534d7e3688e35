/*
 * Uses a plain vertical LinearLayout as its root and fills it with two buttons once the view
 * exists. onSetupComponents clears the layout before adding, so calling it again rebuilds the
 * buttons rather than duplicating them. Every helper goes through requireView, so each must run
 * only while the view exists, and bundle must be set before it is read.
 */
package com.syrino.android.features.settings.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import app.actions.SettingsActionRunner
import app.settings.actions.FragmentActionRunnable
import com.syrino.android.R
import com.syrino.android.ui.fragments.MBFragment
import androidx.annotation.StringRes
import com.syrino.android.data.json.finance.PurchasedBundleData

/** The member's plan, with its buy or cancel button. */
class SettingsPlanFragment : MBFragment()
{
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
	{
		// Returns an empty layout; the content is added later, from onViewCreated.
		return LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?)
	{
		// This runs after onCreateView has returned the layout, which onSetupComponents needs,
		// because requireView throws before then.
		onSetupComponents()
	}

	// Builds the screen's content anew.
	fun onSetupComponents()
	{
		val body = requireView() as LinearLayout
		// Removing first keeps repeated calls from stacking extra buttons.
		body.removeAllViews()
		body.addView(Button(requireContext()).apply {
			setText(R.string.plan_buy_or_cancel)
			setOnClickListener { FragmentActionRunnable(this@SettingsPlanFragment, 0).run() }
		})
		body.addView(Button(requireContext()).apply {
			setText(R.string.onboarding_plan_selection)
			setOnClickListener { SettingsActionRunner(10).run() }
		})
	}

	// The purchased bundle the screen shows.
	lateinit var bundle: PurchasedBundleData

	/**
	 * Formats a string resource with a single argument.
	 */
	fun resolveString(@StringRes res: Int, arg: Any?): String = getString(res, arg)

	fun clearBodyComponents()
	{
		(requireView() as LinearLayout).removeAllViews()
	}

	/**
	 * Queues the action on the view's message queue.
	 */
	fun post(action: Runnable) = requireView().post(action)

	/**
	 * Only asks for a new layout pass; it adds no content.
	 */
	fun renderAndPopulate() = requireView().requestLayout()
}
