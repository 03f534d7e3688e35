package app.payments

import com.syrino.android.features.payments.PlanAboutLauncher
import com.syrino.android.features.payments.screens.ExternalPlanAboutFragment

/** Opens the About page of the builder's bundle. */
class BundleNavigationCallback(val builder: PlanAboutLauncher.BundleNavigationBuilder) {
    fun invoke() = ExternalPlanAboutFragment.createLite(builder.bundle!!).show()
}
