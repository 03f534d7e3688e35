/*
 * Settings switch row: its root is inflated through the generated binding when the component is
 * built, with the application context and no parent; binding is fetched once, on first read.
 */
package com.syrino.android.features.settings.components

import android.view.LayoutInflater
import android.view.View
import app.lambdas3.ActionDispatcher
import com.syrino.android.contexts.MBApplication
import com.syrino.android.databinding.ComponentSettingsSwitchBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

class SettingsSwitchComponent : BaseComponent() {
    override val rootView: View = ComponentSettingsSwitchBinding.inflate(LayoutInflater.from(MBApplication.instance), null, false).root
    val binding by lazy { ActionDispatcher(this, 10)() as ComponentSettingsSwitchBinding }
}
