/*
 * Built through forBundle, which stores a BundleThinData made from the purchased bundle's id, name
 * and plans under the "bundle" argument. The bundle property is computed on first access by an
 * ActionDispatcher and cast to BundleThinData, then kept for later reads.
 */
package com.syrino.android.features.settings.fragments

import app.lambdas3.ActionDispatcher
import androidx.core.os.bundleOf
import com.syrino.android.data.json.finance.BundleThinData
import com.syrino.android.data.json.finance.PurchasedBundleData
import com.syrino.android.ui.fragments.MBFragment

/** The plans of one bundle, from its "bundle" argument. */
class SettingsProductsFragment : MBFragment()
{
	val bundle by lazy { ActionDispatcher(this, 13)() as BundleThinData }

	companion object
	{
		fun forBundle(bundle: PurchasedBundleData) = SettingsProductsFragment().apply {
			// Only the id, name and plans are carried over; nothing else from PurchasedBundleData
			// reaches the argument.
			arguments = bundleOf("bundle" to BundleThinData(bundle.id, bundle.name, bundle.plans))
		}
	}
}
