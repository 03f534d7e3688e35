/*
 * Inflates a checkbox layout as its root view and keeps the model, whose checked state
 * CheckboxGroup flips; the binding is fetched lazily from the provider and cast.
 */
package com.syrino.android.ui.components

import android.view.LayoutInflater
import android.view.View
import app.ui.lambdas3.ComponentBindingProvider
import com.syrino.android.contexts.MBApplication
import com.syrino.android.databinding.ComponentCheckboxBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/** A checkbox row built from its model. */
class CheckBoxComponent(val model: CheckBoxModel) : BaseComponent() {
    override val rootView: View = ComponentCheckboxBinding.inflate(LayoutInflater.from(MBApplication.instance), null, false).root
    val binding by lazy { ComponentBindingProvider(this, 4)() as ComponentCheckboxBinding }
}
