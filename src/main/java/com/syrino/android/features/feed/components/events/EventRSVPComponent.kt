/*
 * Inflates the event RSVP layout as soon as the component is built; its binding is created lazily,
 * on first access.
 */
package com.syrino.android.features.feed.components.events

import android.view.LayoutInflater
import app.callbacks.DispatchCallback
import com.syrino.android.R
import com.syrino.android.contexts.MBApplication
import com.syrino.android.ui.components.todo.base.BaseComponent

class EventRSVPComponent : BaseComponent() {
    /**
     * The layout is inflated with no parent, so its root's layout_ attributes are not applied.
     */
    override val rootView = LayoutInflater.from(MBApplication.instance).inflate(R.layout.component_event_rsvp, null)!!
    val binding by lazy(DispatchCallback(this, 12))
}
