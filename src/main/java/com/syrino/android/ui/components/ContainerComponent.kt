package com.syrino.android.ui.components

import android.view.LayoutInflater
import android.view.View
import app.ui.lambdas3.ComponentBindingProvider
import com.syrino.android.contexts.MBApplication
import com.syrino.android.databinding.ComponentContainerBinding
import com.syrino.android.ui.components.todo.base.BaseComponent
import android.view.ViewGroup

class ContainerComponent : BaseComponent() {
    override val rootView: View = ComponentContainerBinding.inflate(LayoutInflater.from(MBApplication.instance), null, false).root
    val binding by lazy { ComponentBindingProvider(this, 6)() as ComponentContainerBinding }
    val children = mutableListOf<BaseComponent>()

    fun addChild(child: BaseComponent) {
        children += child
        (rootView as ViewGroup).addView(child.rootView)
    }

    val model: Any = ContainerModel()
}
