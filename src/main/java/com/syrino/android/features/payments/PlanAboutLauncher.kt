package com.syrino.android.features.payments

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
}
