/*
 * Settings edit row: the root view is inflated through the generated binding class at
 * construction, using the application context and no parent, while binding is fetched lazily,
 * once, on first read.
 */
package com.syrino.android.features.settings.components

import android.view.LayoutInflater
import android.view.View
import app.lambdas3.ActionDispatcher
import com.syrino.android.contexts.MBApplication
import com.syrino.android.databinding.ComponentSettingsEditBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

class SettingsEditComponent : BaseComponent() {
    override val rootView: View = ComponentSettingsEditBinding.inflate(LayoutInflater.from(MBApplication.instance), null, false).root
    val binding by lazy { ActionDispatcher(this, 7)() as ComponentSettingsEditBinding }
}
