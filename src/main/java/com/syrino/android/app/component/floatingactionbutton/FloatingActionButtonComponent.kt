/*
 * Inflates the floating action button layout with the application context and no parent, and makes
 * its root the component's view. binding comes from ActionDispatcher(this, 17) on its first read,
 * is cast to the layout's binding class, and is kept.
 */
package com.syrino.android.app.component.floatingactionbutton

import android.view.LayoutInflater
import android.view.View
import app.lambdas3.ActionDispatcher
import com.syrino.android.contexts.MBApplication
import com.syrino.android.databinding.ComponentFloatingActionButtonBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

class FloatingActionButtonComponent : BaseComponent() {
    override val rootView: View = ComponentFloatingActionButtonBinding.inflate(LayoutInflater.from(MBApplication.instance), null, false).root
    val binding by lazy { ActionDispatcher(this, 17)() as ComponentFloatingActionButtonBinding }
}
