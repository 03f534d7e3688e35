/*
 * Inflates the poll percentage layout when the component is built and creates its binding lazily,
 * on first access.
 */
package com.syrino.android.features.feed.components.polls

import android.view.LayoutInflater
import app.callbacks.DispatchCallback
import com.syrino.android.R
import com.syrino.android.contexts.MBApplication
import com.syrino.android.ui.components.todo.base.BaseComponent

class PollPercentageComponent : BaseComponent() {
    /**
     * The layout is inflated with no parent, so its root's layout_ attributes are dropped until a
     * container sets new params.
     */
    override val rootView = LayoutInflater.from(MBApplication.instance).inflate(R.layout.component_poll_percentage_layout, null)!!
    val binding by lazy(DispatchCallback(this, 16))
}
