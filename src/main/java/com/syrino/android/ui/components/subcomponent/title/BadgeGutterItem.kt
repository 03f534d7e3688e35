/*
 * Badge gutter item: the view is inflated parentless from the application context, and the binding
 * comes from DispatchCallback on first read, then is kept.
 */
package com.syrino.android.ui.components.subcomponent.title

import android.view.LayoutInflater
import app.callbacks.DispatchCallback
import com.syrino.android.R
import com.syrino.android.contexts.MBApplication
import com.syrino.android.ui.components.todo.base.BaseComponent

class BadgeGutterItem : BaseComponent() {
    override val rootView = LayoutInflater.from(MBApplication.instance).inflate(R.layout.title_gutter_badge, null)!!
    val binding by lazy(DispatchCallback(this, 3))
}
