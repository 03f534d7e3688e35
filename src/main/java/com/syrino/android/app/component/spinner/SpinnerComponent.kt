/*
 * Inflates the spinner layout with the application context and no parent, and makes its root the
 * component's view. binding comes from ActionDispatcher(this, 27) on its first read and is cast to
 * ComponentSpinnerBinding.
 */
package com.syrino.android.app.component.spinner

import android.view.LayoutInflater
import android.view.View
import app.lambdas3.ActionDispatcher
import com.syrino.android.contexts.MBApplication
import com.syrino.android.databinding.ComponentSpinnerBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

class SpinnerComponent : BaseComponent() {
    override val rootView: View = ComponentSpinnerBinding.inflate(LayoutInflater.from(MBApplication.instance), null, false).root
    val binding by lazy { ActionDispatcher(this, 27)() as ComponentSpinnerBinding }
}
