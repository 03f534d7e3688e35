/*
 * Inflates one live-room item view and dispatches each tap through a consumer fed null. The model
 * is assigned after construction.
 */
package com.syrino.android.features.live.components

import android.content.Context
import android.view.View
import app.deferred.DispatchedAction
import app.lambda.adapters.DispatchingConsumer
import com.syrino.android.R

/** Its view is layout/component_global_live_item.xml; [binding] binds that view. */
class GlobalLiveItemComponent(context: Context) {
    val rootView: View = View.inflate(context, R.layout.component_global_live_item, null)
    val binding by lazy(DispatchedAction(this, 18))

    lateinit var model: GlobalLiveItemModel

    /**
     * A fresh consumer is built on every tap.
     */
    init { rootView.setOnClickListener { DispatchingConsumer(this, 10).accept(null) } }
}
