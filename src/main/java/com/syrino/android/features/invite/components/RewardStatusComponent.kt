/*
 * Inflates the reward status layout at construction with no parent; its binding is built lazily,
 * on first access.
 */
package com.syrino.android.features.invite.components

import android.content.Context
import android.view.View
import app.deferred.DispatchedAction
import com.syrino.android.R

/** Its view is layout/component_reward_status.xml; [binding] binds that view. */
class RewardStatusComponent(context: Context) {
    val rootView: View = View.inflate(context, R.layout.component_reward_status, null)
    val binding by lazy(DispatchedAction(this, 8))
}
