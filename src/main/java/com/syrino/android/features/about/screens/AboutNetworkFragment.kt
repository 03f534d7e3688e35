package com.syrino.android.features.about.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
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

    // The network's hosts and moderators, then its bundles, a row each once they are loaded.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = LinearLayout(inflater.context).apply {
        orientation = LinearLayout.VERTICAL
        CallbackDispatcher2(this@AboutNetworkFragment, 4).accept(MNConsumer<List<*>> { for (m in it) addView(TextView(context).apply { text = (m as MemberData).name }) })
        val bundles = MNConsumer<Any?> { for (b in it as List<*>) addView(TextView(context).apply { text = (b as Map<*, *>)["name"]?.toString() }) }
        NetworkPresenter.getBundles(this@AboutNetworkFragment, BundleQueryOptions().withSpaceIds(space.id), SwitchingConsumer(26, bundles), SwitchingConsumer(27, bundles))
    }
}
