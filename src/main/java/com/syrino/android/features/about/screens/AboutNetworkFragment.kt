package com.syrino.android.features.about.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.features.payments.screens.InternalPlanAboutFragment
import app.callbacks.CallbackDispatcher2
import app.callbacks.SwitchingConsumer
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.MemberData
import com.syrino.android.data.models.query.BundleQueryOptions
import com.syrino.android.features.content.shared.LegacyPromoCardComponent
import com.syrino.android.features.content.shared.LegacyPromoCardModel
import com.syrino.android.ui.fragments.MBFragment
import timber.log.Timber
import app.deeplink.DeferredAction
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.ui.dialogs.LoadingDialog
import java.util.concurrent.atomic.AtomicInteger

/** The About screen of the current network. */
class AboutNetworkFragment : MBFragment() {
    val space get() = Network.current()

    // The network's hosts and moderators, then its bundles, a row each once they are loaded (a tap opens its plans), and its spaces to join.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = LinearLayout(inflater.context).apply {
        orientation = LinearLayout.VERTICAL
        // The spinner shows until the hosts, the bundles and the spaces have all been fetched.
        LoadingDialog.showDark()
        val fetched = DeferredAction(AtomicInteger(3), MNAction { LoadingDialog.close() }, 12)
        CallbackDispatcher2(this@AboutNetworkFragment, 4).accept(MNConsumer<List<*>> { for (m in it) addView(TextView(context).apply { text = (m as MemberData).name }); fetched.run() })
        val bundles = MNConsumer<Any?> { for (b in it as List<*>) addView(TextView(context).apply {
            text = (b as Map<*, *>)["name"]?.toString()
            setOnClickListener { InternalPlanAboutFragment().apply { arguments = bundleOf("bundle_id" to (b["id"] as Number).toLong(), "space" to OwnableSpace(space.id)) }.show() }
        }); fetched.run() }
        NetworkPresenter.getBundles(this@AboutNetworkFragment, BundleQueryOptions().withSpaceIds(space.id), SwitchingConsumer(26, bundles), SwitchingConsumer(27, bundles))
        // A card for each of its spaces the member is not in: its button joins, a tap shows the space's About page.
        NetworkPresenter.getNetworkSpaces(space.id, { spaces ->
            for (s in spaces.filter { !it.isMember }) LegacyPromoCardComponent(LegacyPromoCardModel(FlexSpace.get(s.id).update(s)),
                View.inflate(context, R.layout.component_promo_card, null).also { addView(it) })
            fetched.run()
        }) { Timber.w(it.message); fetched.run() }
    }
}
