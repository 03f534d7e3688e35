package com.syrino.android.features.payments.screens

import androidx.core.os.bundleOf
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.finance.BundleData

/** A plan's About page during external onboarding; the lite form shows only the bundle. */
class ExternalPlanAboutFragment : BaseAboutPlanFragment() {
    val bundleData get() = requireArguments().getSerializable("bundle_data") as BundleData
    val bundle get() = bundleData
    val isLite get() = requireArguments().getBoolean("lite")

    // An archived bundle is no longer sold.
    override fun shouldDisableBuy() = bundle.archivedAt.isNotBlank()

    fun resolveString(res: Int) = MBApplication.instance.getString(res)

    companion object {
        @JvmStatic
        fun createLite(bundleData: BundleData) = ExternalPlanAboutFragment().apply { arguments = bundleOf("bundle_data" to bundleData, "lite" to true) }
    }
}
