package com.syrino.android.ui.components

import android.view.LayoutInflater
import android.view.View
import app.ui.lambdas3.ComponentBindingProvider
import com.syrino.android.contexts.MBApplication
import com.syrino.android.databinding.ComponentHtmlBlocksBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

class HtmlBlocksComponent : BaseComponent() {
    override val rootView: View = ComponentHtmlBlocksBinding.inflate(LayoutInflater.from(MBApplication.instance), null, false).root
    val binding by lazy { ComponentBindingProvider(this, 9)() as ComponentHtmlBlocksBinding }
}
