/*
 * Holds an inflated bullet-text layout as its root view, made from the application context with no
 * parent; the binding is asked of the provider only when first read.
 */
package com.syrino.android.ui.components

import android.view.LayoutInflater
import android.view.View
import app.ui.lambdas3.ComponentBindingProvider
import com.syrino.android.contexts.MBApplication
import com.syrino.android.databinding.ComponentBulletTextBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

class BulletTextComponent : BaseComponent() {
    override val rootView: View = ComponentBulletTextBinding.inflate(LayoutInflater.from(MBApplication.instance), null, false).root
    val binding by lazy { ComponentBindingProvider(this, 2)() as ComponentBulletTextBinding }
}
