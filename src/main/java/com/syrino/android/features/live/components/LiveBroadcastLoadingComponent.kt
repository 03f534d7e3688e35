/*
 * Inflates the broadcast loading layout with no parent at construction and binds it lazily on
 * first access.
 */
package com.syrino.android.features.live.components

import android.content.Context
import android.view.View
import app.deferred.DispatchedAction
import com.syrino.android.R

/** Its view is layout/component_live_broadcast_loading.xml; [binding] binds that view. */
class LiveBroadcastLoadingComponent(context: Context) {
    val rootView: View = View.inflate(context, R.layout.component_live_broadcast_loading, null)
    val binding by lazy(DispatchedAction(this, 19))
}
