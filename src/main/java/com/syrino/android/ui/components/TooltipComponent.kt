/*
 * Inflates the tooltip layout and owns a TooltipModel. renderAndPopulate shifts the view sideways
 * by xPosition pixels and shows or hides it from isShown.
 */
package com.syrino.android.ui.components

import android.view.LayoutInflater
import android.view.View
import app.ui.lambdas3.ComponentBindingProvider
import com.syrino.android.contexts.MBApplication
import com.syrino.android.databinding.ComponentTooltipBinding
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.extensions.visible

class TooltipComponent : BaseComponent() {
    override val rootView: View = ComponentTooltipBinding.inflate(LayoutInflater.from(MBApplication.instance), null, false).root
    val model = TooltipModel()

    override fun renderAndPopulate() {
        // translationX moves the drawn view without a new layout pass; an xPosition of 24 draws it
        // 24 px right of its laid-out place.
        rootView.translationX = model.xPosition.toFloat()
        rootView.visible(model.isShown)
    }

    val binding by lazy { ComponentBindingProvider(this, 21)() as ComponentTooltipBinding }
}
