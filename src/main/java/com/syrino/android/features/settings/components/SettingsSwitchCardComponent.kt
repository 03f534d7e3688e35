/*
 * Settings switch card: the root view is inflated from the generated binding at construction, with
 * the application context and no parent, and binding is fetched lazily on its first read.
 */
package com.syrino.android.features.settings.components

import android.view.LayoutInflater
import android.view.View
import app.lambdas3.ActionDispatcher
import com.syrino.android.contexts.MBApplication
import com.syrino.android.databinding.ComponentSettingsSwitchCardBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

class SettingsSwitchCardComponent : BaseComponent() {
    override val rootView: View = ComponentSettingsSwitchCardBinding.inflate(LayoutInflater.from(MBApplication.instance), null, false).root
    val binding by lazy { ActionDispatcher(this, 9)() as ComponentSettingsSwitchCardBinding }
}
