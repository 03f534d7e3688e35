/*
 * Settings label row: its root comes from the generated binding, inflated with the application
 * context and no parent when the component is made; binding is fetched once, on first read.
 */
package com.syrino.android.features.settings.components

import android.view.LayoutInflater
import android.view.View
import app.lambdas3.ActionDispatcher
import com.syrino.android.contexts.MBApplication
import com.syrino.android.databinding.ComponentSettingsLabelBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

class SettingsLabelComponent : BaseComponent() {
    override val rootView: View = ComponentSettingsLabelBinding.inflate(LayoutInflater.from(MBApplication.instance), null, false).root
    val binding by lazy { ActionDispatcher(this, 8)() as ComponentSettingsLabelBinding }
}
