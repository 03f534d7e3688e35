package com.syrino.android.features.payments.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.finance.BundleData

/** A plan's About page during external onboarding; the lite form shows only the bundle. */
class ExternalPlanAboutFragment : BaseAboutPlanFragment() {
    val bundleData get() = requireArguments().getSerializable("bundle_data") as BundleData
    val bundle get() = bundleData
    val isLite get() = requireArguments().getBoolean("lite")

    // The bundle's name.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = TextView(inflater.context).apply { text = bundle.getName() }

    // An archived bundle is no longer sold.
    override fun shouldDisableBuy() = bundle.archivedAt.isNotBlank()

    fun resolveString(res: Int) = MBApplication.instance.getString(res)

    companion object {
        @JvmStatic
        fun createLite(bundleData: BundleData) = ExternalPlanAboutFragment().apply { arguments = bundleOf("bundle_data" to bundleData, "lite" to true) }
    }
}
