package com.syrino.android.features.payments.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.actions4.ViewClickAction
import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.OwnableSpace
import androidx.core.os.bundleOf
import app.deeplink.ActionConsumer
import com.syrino.android.app.managers.AppSession
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.ui.components.ImageBoxComponent

/** A plan's About page during external onboarding; the lite form shows only the bundle. */
class ExternalPlanAboutFragment : BaseAboutPlanFragment() {
    val bundleData get() = requireArguments().getSerializable("bundle_data") as BundleData
    val bundle get() = bundleData
    val isLite get() = requireArguments().getBoolean("lite")

    // An archived bundle is no longer sold.
    override fun shouldDisableBuy() = bundle.archivedAt.isNotBlank()

    fun resolveString(res: Int) = MBApplication.instance.getString(res)

    // The page shows its bundle's picture and name, and a bundle with a space lists its hosts and moderators on a tap; a bundle of several products shows its network's About popup as the page opens.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = LinearLayout(inflater.context).apply {
        orientation = LinearLayout.VERTICAL
        addView(ImageBoxComponent().apply { showImage(bundle.avatarUrls.firstOrNull()) }.rootView)
        addView(TextView(context).apply { text = bundle.getName() })
        if (requireArguments().containsKey("space")) addView(TextView(context).apply { setText(R.string.hosts_moderators_title); setOnClickListener { ViewClickAction(this@ExternalPlanAboutFragment, 11).run() } })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = ActionConsumer(this, AppSession.network, 24).accept(null)

    companion object {
        @JvmStatic
        fun createLite(bundleData: BundleData) = ExternalPlanAboutFragment().apply { arguments = bundleOf("bundle_data" to bundleData, "lite" to true).apply { bundleData.associatedSpace?.let { putSerializable("space", OwnableSpace(it.id)) } } }
    }
}
