package com.syrino.android.features.about.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.features.payments.screens.InternalPlanAboutFragment
import app.callbacks.CallbackDispatcher2
import app.callbacks.SwitchingConsumer
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.MemberData
import com.syrino.android.data.models.query.BundleQueryOptions
import com.syrino.android.ui.fragments.MBFragment

/** The About screen of the current network. */
class AboutNetworkFragment : MBFragment() {
    val space get() = Network.current()

    // The network's hosts and moderators, then its bundles, a row each once they are loaded; a tap on a bundle opens its plans.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = LinearLayout(inflater.context).apply {
        orientation = LinearLayout.VERTICAL
        CallbackDispatcher2(this@AboutNetworkFragment, 4).accept(MNConsumer<List<*>> { for (m in it) addView(TextView(context).apply { text = (m as MemberData).name }) })
        val bundles = MNConsumer<Any?> { for (b in it as List<*>) addView(TextView(context).apply {
            text = (b as Map<*, *>)["name"]?.toString()
            setOnClickListener { InternalPlanAboutFragment().apply { arguments = bundleOf("bundle_id" to (b["id"] as Number).toLong(), "space" to OwnableSpace(Network.current().id)) }.show() }
        }) }
        NetworkPresenter.getBundles(this@AboutNetworkFragment, BundleQueryOptions().withSpaceIds(space.id), SwitchingConsumer(26, bundles), SwitchingConsumer(27, bundles))
    }
}
