/*
 * Sets the purchases title, then requests the payments summary. Results go to a DispatchConsumer
 * bound to this screen, and failures go to a SettingsActionConsumer. Each public add method
 * appends one component after the existing ones, so the order of calls is the order shown. The
 * text helpers all go through addText, which wraps the string in a new TextModel.
 */
package com.syrino.android.features.settings.fragments

import app.handlers2.DispatchConsumer
import app.settings.actions.SettingsActionConsumer
import com.syrino.android.R
import com.syrino.android.app.analytics.ClickAnalyticsEventModel
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.finance.PurchasedBundleTinyData
import com.syrino.android.data.json.finance.SubscriptionData
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel

/** The member's purchases: the summary of each list, loaded from the backend. */
class SettingsPurchasesFragment : BaseSettingsFragment<SettingsPurchasesFragment>()
{
	override fun onSetupComponents()
	{
		super.onSetupComponents()
		setTitle(R.string.purchases)
		NetworkPresenter.getPaymentsSummary(DispatchConsumer(this, 18), SettingsActionConsumer(4))
	}

	// The next charge, above the lists.
	fun setPriceSummary(charge: SubscriptionData) = addText(MNString.fromString(charge.name))

	/**
	 * Adds the imported-bundles warning as a plain text line at the current end of the body.
	 */
	fun addImportedBundlesWarningBox() = addText(MNString.fromStringRes(R.string.imported_bundles_warning))

	/**
	 * A section heading is only a text line; the purchase rows added after it appear beneath it.
	 */
	fun addSection(titleRes: Int) = addText(MNString.fromStringRes(titleRes))

	// A row for one purchase; a tap opens its plan.
	fun addPurchaseItem(purchase: PurchasedBundleTinyData, clickAnalyticsEventModel: ClickAnalyticsEventModel?)
	{
		// addButton returns the component; its model then receives the analytics model, and a null
		// value is stored unchanged.
		addButton(MNString.fromString(purchase.name), action = DispatchConsumer(purchase, 20)).model
			.clickAnalyticsEventModel = clickAnalyticsEventModel
	}

	private fun addText(text: MNString) = addBodyComponent(TextComponent(TextModel().apply { this.text = text }))
}
