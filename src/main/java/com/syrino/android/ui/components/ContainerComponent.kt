/*
 * Keeps a list of child components and their views inside the inflated container layout in step,
 * so each add, remove or clear changes both. The root is cast to ViewGroup on every change, so the
 * layout's root must be one. A click on the container hands this component to the model's
 * onClickHandler, if one is set.
 */
package com.syrino.android.ui.components

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.lambdas3.ComponentBindingProvider
import com.syrino.android.contexts.MBApplication
import com.syrino.android.databinding.ComponentContainerBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

class ContainerComponent(val model: ContainerModel = ContainerModel()) : BaseComponent() {
    override val rootView: View = ComponentContainerBinding.inflate(LayoutInflater.from(MBApplication.instance), null, false).root
    val binding by lazy { ComponentBindingProvider(this, 6)() as ComponentContainerBinding }
    val children = mutableListOf<BaseComponent>()

    // The children stack top to bottom in the order they are added.
    fun addChild(child: BaseComponent) {
        // The list is extended before addView, which throws if the child's view already has a
        // parent.
        children += child
        (rootView as ViewGroup).addView(child.rootView)
    }

    fun removeChild(child: BaseComponent) {
        // A child that was never added leaves both the list and the views as they were.
        children -= child
        (rootView as ViewGroup).removeView(child.rootView)
    }

    override fun renderAndPopulate() = rootView.setOnClickListener { model.onClickHandler?.accept(this) }

    fun clearChildren() {
        children.clear()
        (rootView as ViewGroup).removeAllViews()
    }
}
