package com.syrino.android.features.feed.screens

import app.lambdas4.Function2Adapter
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

    // Reads the network (its name and look) anew; callback runs after, with the old look kept when that fails.
    fun refreshBranding(callback: MNAction) = NetworkPresenter.getNetwork(Network.current().id, {
        AppSession.network = Network(it)
        callback.run()
    }, { callback.run() })
}
