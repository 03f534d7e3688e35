package com.syrino.android.ui.components.headers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.binding.DeferredProvider
import com.syrino.android.databinding.ComponentDynamicTitleHeaderBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/** A header whose title changes with the content. */
class DynamicTitleHeaderComponent(context: Context) : BaseComponent() {
    override val rootView: View = ComponentDynamicTitleHeaderBinding.inflate(LayoutInflater.from(context), null, false).root
    val binding by lazy { DeferredProvider(this, 8)() as ComponentDynamicTitleHeaderBinding }
}
