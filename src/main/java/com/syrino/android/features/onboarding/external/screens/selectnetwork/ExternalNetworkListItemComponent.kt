package com.syrino.android.features.onboarding.external.screens.selectnetwork

import android.content.Context
import android.view.View
import app.deferred.DispatchedAction
import com.syrino.android.R
import app.callbacks.ClickDispatcher

/** Its view is layout/component_network_list_item.xml; [binding] binds that view. */
class ExternalNetworkListItemComponent(context: Context) {
    val rootView: View = View.inflate(context, R.layout.component_network_list_item, null)
    val binding by lazy(DispatchedAction(this, 15))
    lateinit var model: ExternalNavigateToNetworkListItem

    init {
        // A tap on the saved network switches to it.
        rootView.setOnClickListener(ClickDispatcher(this, 27))
    }
}
