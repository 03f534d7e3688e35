/*
 * Toggle gutter item: inflates its layout without a parent, keeps a fresh ToggleModel, and wires a
 * tap anywhere on the root view at construction.
 */
package com.syrino.android.ui.components.subcomponent.title

import android.view.LayoutInflater
import app.callbacks.DispatchCallback
import com.syrino.android.R
import com.syrino.android.app.component.button.toggle.ToggleModel
import com.syrino.android.contexts.MBApplication
import com.syrino.android.ui.components.todo.base.BaseComponent
import app.callbacks.ClickDispatcher

class ToggleGutterItem : BaseComponent() {
    override val rootView = LayoutInflater.from(MBApplication.instance).inflate(R.layout.title_gutter_toggle, null)!!
    val binding by lazy(DispatchCallback(this, 9))
    val model = ToggleModel()

    /**
     * Runs after the property initializers above, so rootView and model already exist when the
     * listener is set.
     */
    init {
        // A tap on the toggle goes to ClickDispatcher kind 2.
        rootView.setOnClickListener(ClickDispatcher(this, 2))
    }
}
