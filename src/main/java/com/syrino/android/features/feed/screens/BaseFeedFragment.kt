package com.syrino.android.features.feed.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import app.lambdas.SwitchingAction
import app.lambdas2.SwitchLambda
import app.lambdas4.Function2Adapter
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.presenters.utils.ParallelExecutor
import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.feed.components.FeedComponent
import com.syrino.android.ui.fragments.MBFragment

/** A screen with a feed that can be pulled to refresh. */
open class BaseFeedFragment : MBFragment() {
    var isRefreshing = false
    val feedComponent by lazy { FeedComponent(MBApplication.instance) }

    fun onRefreshComplete() {
        isRefreshing = false
    }

    // Pull to refresh: the network's branding loads anew; onDone hears whether it worked.
    fun refresh(onDone: MNConsumer<Boolean>) {
        isRefreshing = true
        ParallelExecutor().apply { addTask(ParallelExecutor.ParallelTask("Refreshing branding", true, Function2Adapter(this@BaseFeedFragment, 2))) }
            .execute { onRefreshComplete(); onDone.accept(it) }
    }

    // Reads the network (its name and look) anew; callback runs after, with the old look kept and the error shown when that fails.
    fun refreshBranding(callback: MNAction) = NetworkPresenter.getNetwork(Network.current().id, {
        AppSession.network = Network(it)
        SwitchingAction(this, callback, 28)()
    }, { SwitchLambda(this, callback, 16)(it) })

    // The feed, below a Refresh button.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = LinearLayout(inflater.context).apply {
        orientation = LinearLayout.VERTICAL
        addView(Button(context).apply { setText(R.string.refresh); setOnClickListener { refresh {} } })
        addView(feedComponent)
    }
}
