/*
 * The layout is inflated once, detached, when the component is built; binding is fetched lazily
 * from the provider and cast, so a mismatched type throws on first access.
 */
package com.syrino.android.ui.components

import android.view.LayoutInflater
import android.view.View
import app.ui.lambdas3.ComponentBindingProvider
import com.syrino.android.contexts.MBApplication
import com.syrino.android.databinding.ComponentBadgeWithCountBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

class BadgeWithCountComponent : BaseComponent() {
    override val rootView: View = ComponentBadgeWithCountBinding.inflate(LayoutInflater.from(MBApplication.instance), null, false).root
    val binding by lazy { ComponentBindingProvider(this, 1)() as ComponentBadgeWithCountBinding }
}
