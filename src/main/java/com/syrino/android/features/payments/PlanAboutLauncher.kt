package com.syrino.android.features.payments

import com.syrino.android.features.payments.screens.InternalPlanAboutFragment
import com.syrino.android.data.json.finance.PurchasedBundleData
import androidx.core.os.bundleOf
import app.payments.BundleNavigationCallback
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.features.about.screens.AboutFlexSpaceFragment

/** Opens a plan's About page. */
object PlanAboutLauncher {
    /** Opens a bundle's About page; bundle is set once it has loaded. */
    class BundleNavigationBuilder {
        var bundle: BundleData? = null

        // The bundle's space has a course: its About page shows first, then callback runs.
        fun navigateWithCourse(callback: BundleNavigationCallback) {
            AboutFlexSpaceFragment.create(bundle!!.associatedSpace!!).show()
            callback.invoke()
        }
    }

    // Opens the About page of a bundle the member buys into.
    fun forBundle(bundle: PurchasedBundleData) = PurchasedBundleLauncher(bundle)

    class PurchasedBundleLauncher(val bundle: PurchasedBundleData) {
        fun go() = InternalPlanAboutFragment().apply { arguments = bundleOf("bundle_id" to bundle.id) }.show()
    }
}
