/*
 * A frame container whose root view is inflated once, at construction, with the application as
 * context and no parent.
 */
package com.syrino.android.ui.components.containers

import android.view.LayoutInflater
import android.view.View
import app.ui.lambdas3.ComponentBindingProvider
import com.syrino.android.contexts.MBApplication
import com.syrino.android.databinding.ComponentFrameBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

class FrameComponent : BaseComponent() {
    override val rootView: View = ComponentFrameBinding.inflate(LayoutInflater.from(MBApplication.instance), null, false).root
    /**
     * The provider runs on first read and its result is kept; a result of another type makes the
     * cast throw.
     */
    val binding by lazy { ComponentBindingProvider(this, 29)() as ComponentFrameBinding }
}
